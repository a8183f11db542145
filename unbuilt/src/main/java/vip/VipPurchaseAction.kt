package vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import app.AppScope
import auth.AuthTokenStore
import coroutines.CoroutineLauncher
import di.ServiceLocator
import app.pay.ApplyAlipayPaySignCoroutine
import pay.PayManager

/**
 * VIP购买Action
 */
internal class VipPurchaseAction(private val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>, private val goodInfo: GoodInfo?) : () -> Unit {
    override fun invoke() {
        // A user who is already VIP only gets a refresh; onPayStart is not called.
        if (PayManager.isVip(fragment.requireContext())) { // 已是vip
            fragment.refreshVipStatus()
            return
        }
        fragment.getViewModel().onPayStart()

        // 未指定商品时使用当前选中的商品
        val info = goodInfo ?: fragment.getViewModel().selectedGood.value?.goodInfo ?: return

        // Loading is shown only after a product is resolved; VipPurchaseResultCallback hides it.
        fragment.getViewModel().showLoading()
        val activity = fragment.requireActivity()

        // 支付结果处理逻辑
        val callback = VipPurchaseResultCallback(fragment)

        // Payment needs a login token; without one this throws instead of returning.
        if (AuthTokenStore.getToken(activity) == null) {
            throw RuntimeException("please login first")
        }
        PayManager.checkInit()
        val app: Application = ServiceLocator.inject(Application::class.java).value

        // 执行支付操作
        CoroutineLauncher.launch(AppScope.get(), null, ApplyAlipayPaySignCoroutine(app, info, callback, activity, null), 3)

    }
}
