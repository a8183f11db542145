/*
 * Purchase action for a VIP good that works without a pay dialog. Users who are already VIP only
 * get their status refreshed. Otherwise it picks a good, shows loading, checks login and launches
 * the Alipay signing call. The outcome goes to VipPurchaseResultCallback, which hides the loading
 * and reports success or failure.
 */
package vip

import android.app.Application
import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import coroutine.ScopeProvider
import kotlinx.coroutines.launch
import auth.AuthTokenStore
import org.koin.java.KoinJavaComponent
import app.pay.applyAlipayPaySign
import app.pay.AhzyLib

/**
 * VIP购买Action
 */
internal class VipPurchaseAction(private val fragment: AhzyVipFragment<*, *>, private val goodInfo: GoodInfo?) : () -> Unit {
    override fun invoke() {
        if (AhzyLib.isVip(fragment.requireContext())) { // 已是vip
            fragment.refreshVipStatus()
            return
        }
        // onPayStart runs before a good is resolved, so it is called even when the next line
        // returns because nothing is selected.
        fragment.getViewModel().onPayStart()

        // 未指定商品时使用当前选中的商品
        val info = goodInfo ?: fragment.getViewModel().selectedGood.value?.goodInfo ?: return

        // Loading is shown before the login check, and only the result callback hides it again.
        fragment.getViewModel().showLoading()
        val activity = fragment.requireActivity()

        // 支付结果处理逻辑
        val callback = VipPurchaseResultCallback(fragment)

        // With no stored auth token info, invoke throws instead of starting payment, so callers
        // must make sure the user is logged in.
        if (AuthTokenStore.getAuthTokenInfo(activity) == null) {
            throw RuntimeException("please login first")
        }
                // The Application comes from Koin's global container. In the launch below, ok ==
                // true turns a null ok into a failure before the callback is called.
                val app: Application = KoinJavaComponent.get<Application>(Application::class.java)

        // 执行支付操作
        ScopeProvider.appScope().launch { applyAlipayPaySign(app, info, { ok, code, msg -> callback(ok == true, code, msg) }, activity) }

    }
}
