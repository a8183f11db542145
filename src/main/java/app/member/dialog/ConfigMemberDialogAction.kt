/*
 * Sets up the member dialog: its layout, 0.8 width and height ratios, centred placement, and both
 * cancel options turned off. Its view binding is handed to BindMemberDialogAction.
 */
package app.member.dialog

import android.view.Gravity
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.databinding.DialogMemberBinding
import com.norbetro.wnlcx.module.mine.member.MemberFragment

class ConfigMemberDialogAction(private val fragment: MemberFragment) : (CommonBindDialog<DialogMemberBinding>) -> Unit {
    override fun invoke(bindDialog: CommonBindDialog<DialogMemberBinding>) {
        with(bindDialog) {
            setResId(R.layout.dialog_member)
            setWidthRatio(0.8f)
            setHeightRatio(0.8f)
            setOutCancel(false)
            setCancel(false)
            setGravity(Gravity.CENTER)
            // Passing bindDialog lets the bound handlers reach this dialog wrapper.
            setBindView(BindMemberDialogAction(fragment, bindDialog))
        }
    }
}
