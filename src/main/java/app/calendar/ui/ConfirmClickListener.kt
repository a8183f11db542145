/*
 * Handles the confirm button: it either calls the solar callback or hands the lunar pick in
 * fromYmdLunar to the lunar callback, then dismisses the dialog if one was given.
 */
package app.calendar.ui

import android.app.Dialog
import android.view.View
import com.norbetro.wnlcx.module.calendar.CalenderFragment
import kotlin.jvm.internal.Ref
import com.nlf.calendar.Solar

class ConfirmClickListener(
    private val calenderFragment: CalenderFragment,
    private val selectedSolarBlock: () -> Unit,
    private val selectedLunarBlock: (Solar) -> Unit,
    private val fromYmdLunar: Ref.ObjectRef<out Solar>,
    private val dialog: Dialog?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null or false flag takes the lunar branch.
        if (calenderFragment.viewModel.visible.value == true) {
            selectedSolarBlock()
        } else {
            selectedLunarBlock(fromYmdLunar.element)
        }
        dialog?.dismiss()
    }
}
