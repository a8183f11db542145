/*
 * Click handler whose kind picks the action: kind 0 dismisses the dialog and then runs the
 * optional target lambda, while any other kind cancels the dialog and passes the target, cast to
 * MemberFragment, to MainActivity.Navigator.start.
 */
package ui.login

import android.app.Dialog
import android.view.View
import com.norbetro.wnlcx.module.main.MainActivity
import com.norbetro.wnlcx.module.mine.member.MemberFragment

class DialogClickListener(val dialog: Dialog?, val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val target = target as (() -> Unit)?
                dialog?.dismiss()
                target?.invoke()
            }
            else -> {
                val target = target as MemberFragment
                dialog?.cancel()
                MainActivity.Navigator.start(target)
            }
        }
    }
}
