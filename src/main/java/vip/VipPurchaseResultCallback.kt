/*
 * Result handler for VipPurchaseAction. It always hides the loading that action showed. On success
 * it shows a purchase-success message and refreshes VIP status; on failure it shows msg or a fixed
 * fallback message.
 */
package vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import kotlin.jvm.functions.Function3

/**
 * VIP购买结果回调
 */
internal class VipPurchaseResultCallback(private val fragment: AhzyVipFragment<*, *>) : Function3<Boolean, Int?, String?, Unit> {
    override fun invoke(success: Boolean, code: Int?, msg: String?) {
        fragment.getViewModel().hideLoading()
        if (success) {
            fragment.showSuccess("购买成功")
            // Refreshing status after success lets the fragment show the new VIP state.
            fragment.refreshVipStatus()
        } else {
            fragment.showError(msg ?: "购买失败，请稍后再试")
        }
    }
}
