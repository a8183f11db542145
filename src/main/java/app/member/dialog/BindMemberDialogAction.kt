/*
 * Binds the member dialog's views once they are inflated. The fragment becomes the lifecycle owner
 * so the layout can follow the view model's countDown. A price load is started, with its result
 * and its error sent to separate handlers. The receive and close buttons are then wired.
 */
package app.member.dialog

import android.app.Dialog
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.GoodInfo
import kotlinx.coroutines.CoroutineScope
import com.rainy.dialog.CommonBindDialog
import com.norbetro.wnlcx.databinding.DialogMemberBinding
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import ui.login.DialogClickListener

class BindMemberDialogAction(
    private val fragment: MemberFragment,
    private val bindDialog: CommonBindDialog<DialogMemberBinding>
) : (DialogMemberBinding, Dialog) -> Unit {

    override fun invoke(dataBinding: DialogMemberBinding, dialog: Dialog) {
        with(dataBinding) {
            this.lifecycleOwner = fragment
            this.countDown = fragment.getViewModel().countDown

            // The GoodInfo result goes to SetGoodInfoSuspend, which gets this binding; an error
            // goes to GoodInfoErrorSuspend with the dialog wrapper.
            BaseViewModel.execute(fragment.getViewModel(), LoadMemberPriceJob(fragment, bindDialog))
                .successOn(null, SetGoodInfoSuspend(this, fragment, null) as suspend CoroutineScope.(GoodInfo) -> Unit)
                .errorOn(null, GoodInfoErrorSuspend(bindDialog, null) as suspend CoroutineScope.(Throwable) -> Unit)

            receive.setOnClickListener(ReceiveRewardClick(bindDialog, fragment, dialog))
            iconClose.setOnClickListener(DialogClickListener(dialog, fragment, 1))
        }
    }
}
