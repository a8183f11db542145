package app.calendar.ui

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import com.norbetro.wnlcx.databinding.DialogSelectTimeSolorBinding
import com.norbetro.wnlcx.module.calendar.CalenderFragment
import kotlin.jvm.internal.Ref
import o6.d_2

class ShowDialogInitializer(
    private val lunarEntity: DateLunarEntity?,
    private val calenderFragment: CalenderFragment,
    private val selectedSolarBlock: () -> Unit,
    private val selectedLunarBlock: (d_2) -> Unit,
    private val fromYmdLunar:Ref.ObjectRef<d_2>,
) : Function1<CommonBindDialog<DialogSelectTimeSolorBinding>, Unit> {

    /**
     * Sets up the dialog, shown at the bottom, with its layout and style, then installs
     * BindDialogAction to wire the views.
     */
    override fun invoke(dialog: CommonBindDialog<DialogSelectTimeSolorBinding>) {
        dialog.o(1.0f)
        dialog.y = 0.42f
        dialog.C = 1
        dialog.z = 0.0f
        dialog.n(Gravity.BOTTOM)
        // The layout must produce DialogSelectTimeSolorBinding to match the dialog's type.
        dialog.G = R.layout.dialog_select_time_solor
        dialog.p(R.style.im_dialog)
        // Gets the dialog itself so the tab listeners can load drawables from its context.
        dialog.F = BindDialogAction(
            lunarEntity,
            calenderFragment,
            selectedSolarBlock,
            selectedLunarBlock,
            fromYmdLunar,
            dialog
        )
    }
}
