/*
 * On a click, shows a success toast, marks the agreement as checked in the view model, stores
 * member_is_receive as false, and closes the dialog.
 */
package app.member.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.welsalia.base.ktx.ToastKtx
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.module.mine.member.MemberFragment

class ReceiveRewardClick(
    private val bindDialog: CommonBindDialog<*>,
    private val fragment: MemberFragment,
    private val dialog: Dialog?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ToastKtx.toast(bindDialog, "领取成功")
        fragment.getViewModel().agreementChecked.value = true
        val context = fragment.requireContext()
        // Uses the preferences file named after the package, opened in private mode.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).apply {
            edit().putBoolean("member_is_receive", false).apply()
        }
        // A null dialog is not cancelled and stays open.
        dialog?.cancel()
    }

}
