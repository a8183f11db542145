/*
 * Switches the dialog to the lunar panel: the tabs swap backgrounds and text colors, the solar
 * panel is hidden and the lunar one is shown. Setting visible to false makes confirm use the lunar
 * callback.
 */
package app.calendar.ui

import android.graphics.Color
import android.view.View
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.databinding.DialogSelectTimeSolorBinding
import com.norbetro.wnlcx.module.calendar.CalenderFragment

class SelectLunarClickListener(
    private val dialogBinding: DialogSelectTimeSolorBinding,
    private val bindDialog: CommonBindDialog<DialogSelectTimeSolorBinding>,
    private val calenderFragment: CalenderFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With no dialog context, the drawable lookup yields null and the tab background is
        // cleared.
        dialogBinding.tv1.setBackground(bindDialog.context?.resources?.getDrawable(R.drawable.solor_or_lunar_right))
        dialogBinding.tv2.setBackground(bindDialog.context?.resources?.getDrawable(R.drawable.solor_or_lunar_left))
        dialogBinding.tv1.setTextColor(Color.BLACK)
        dialogBinding.tv2.setTextColor(Color.WHITE)
        dialogBinding.timeSolor.visibility = View.GONE
        dialogBinding.timeLunar.visibility = View.VISIBLE
        calenderFragment.viewModel.visible.value = false
    }
}
