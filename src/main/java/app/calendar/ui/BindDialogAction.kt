/*
 * Binds the date-picking dialog's views: two buttons, a solar wheel, a lunar wheel and two tabs
 * that switch between the panels. The solar wheel reads from and writes to the view model's
 * selectedYear, selectedMonth and selectedDay. The lunar wheel writes only into the shared
 * fromYmdLunar reference. When the user confirms, ConfirmClickListener chooses one of the two by
 * the view model's visible flag, which the tabs set.
 */
package app.calendar.ui

import android.app.Dialog
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import com.norbetro.wnlcx.databinding.DialogSelectTimeSolorBinding
import com.norbetro.wnlcx.module.calendar.CalenderFragment
import kotlin.jvm.internal.Ref
import com.nlf.calendar.Solar
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity

class BindDialogAction(
    private val lunarEntity: DateLunarEntity?,
    private val calenderFragment: CalenderFragment,
    private val selectedSolarBlock: () -> Unit,
    private val selectedLunarBlock: (Solar) -> Unit,
    private val fromYmdLunar:Ref.ObjectRef<Solar>,
    private val dialog: CommonBindDialog<DialogSelectTimeSolorBinding>
) : Function2<DialogSelectTimeSolorBinding, Dialog, Unit> {

    override fun invoke(dialogBinding: DialogSelectTimeSolorBinding, dialogWindow: Dialog) {
        dialogBinding.btnCancel.setOnClickListener { dialogWindow.dismiss() }
        dialogBinding.btnConfirm.setOnClickListener(
            ConfirmClickListener(
                calenderFragment,
                selectedSolarBlock,
                selectedLunarBlock,
                fromYmdLunar,
                dialogWindow
            )
        )
        // Limits the solar wheel to dates from 1901-01-01 through 2099-12-31.
        dialogBinding.solorWheelLayout.setRange(
            DateEntity.target(1901, 1, 1),
            DateEntity.target(2099, 12, 31),
            null
        )
        val defaultValue = DateEntity()
        // Each !! throws if the view model holds no selected value yet.
        defaultValue.year = calenderFragment.viewModel.selectedYear.get()!!
        defaultValue.month = calenderFragment.viewModel.selectedMonth.get()!!
        defaultValue.day = calenderFragment.viewModel.selectedDay.get()!!
        dialogBinding.solorWheelLayout.setDefaultValue(defaultValue)
        // Every scroll is written straight into the view model, so the change stays there even if
        // the dialog is then cancelled.
        dialogBinding.solorWheelLayout.setOnDateSelectedListener(OnDateSelectedListener { year, month, day ->
            calenderFragment.viewModel.selectedYear.set(year)
            calenderFragment.viewModel.selectedMonth.set(month)
            calenderFragment.viewModel.selectedDay.set(day)
        })
        // Throws if lunarEntity or any of its three fields is null.
        dialogBinding.luanWheelLayout.initDate(
            lunarEntity!!.year!!,
            lunarEntity!!.moth!!,
            lunarEntity!!.day!!
        )
        dialogBinding.luanWheelLayout.setOnDateSelectedListener(LunarDateSelectListener(fromYmdLunar))
        dialogBinding.ll1.setOnClickListener(
            SelectSolarClickListener(
                dialogBinding,
                dialog,
                calenderFragment
            )
        )
        dialogBinding.ll2.setOnClickListener(
            SelectLunarClickListener(
                dialogBinding,
                dialog,
                calenderFragment
            )
        )
    }
}
