/*
 * Switches the dialog back to the solar panel, mirroring the lunar tab. Backgrounds and colors
 * swap the other way, the lunar panel hides, and visible becomes true so that confirm calls the
 * solar callback.
 */
package app.calendar.ui

import android.graphics.Color
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.databinding.DialogSelectTimeSolorBinding
import com.norbetro.wnlcx.module.calendar.CalenderFragment

class SelectSolarClickListener(
    private val dialogBinding: DialogSelectTimeSolorBinding,
    private val bindDialog: CommonBindDialog<DialogSelectTimeSolorBinding>,
    private val calenderFragment: CalenderFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialogBinding.tv1.setBackground(
            bindDialog.context?.resources?.getDrawable(
                R.drawable.solor_or_lunar_left
            )
        )
        dialogBinding.tv2.setBackground(
            bindDialog.context?.resources?.getDrawable(R.drawable.solor_or_lunar_right))
        dialogBinding.tv1.setTextColor(Color.WHITE)
        dialogBinding.tv2.setTextColor(Color.BLACK)
        dialogBinding.timeSolor.visibility = View.VISIBLE
        dialogBinding.timeLunar.visibility = View.GONE
        // This flag is how ConfirmClickListener tells which panel was showing when the user
        // confirmed.
        calenderFragment.viewModel.visible.value = true
    }
}
