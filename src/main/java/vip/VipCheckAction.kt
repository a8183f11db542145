/*
 * Runs after login through LoginAgreementSpan. A VIP user goes straight to onAlreadyVip; otherwise
 * the view model is reset and ReCheckVipCoroutine runs through BaseViewModel.execute, with success
 * and error handlers attached to the returned job.
 */
package vip

import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import app.pay.AhzyLib
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * 检查会员状态：已是会员则回调 [AhzyVipFragment.onAlreadyVip]；
 * 否则通过 [ReCheckVipCoroutine] 重新查询，并挂上成功与失败回调。
 */
class VipCheckAction(
    val fragment: AhzyVipFragment<*, *>,
) : () -> Unit {

    override fun invoke() {
        if (AhzyLib.isVip(fragment.requireContext())) {
            fragment.onAlreadyVip()
        } else {
            fragment.viewModel().reset()
            val coroutine = BaseViewModel.execute(fragment.viewModel(), ReCheckVipCoroutine(fragment))
            // Both handlers are attached after execute returns, and each is built with the
            // fragment and a null second argument.
            coroutine.onSuccess(ReCheckVipSuccessCoroutine(fragment, null) as suspend CoroutineScope.(Any) -> Unit)
            coroutine.onError(ReCheckVipErrorCoroutine(fragment, null) as suspend CoroutineScope.(Throwable) -> Unit)
        }
    }
}
