/*
 * Adapts the three-argument pay callback used by VipPayClickAction to AhzyVipFragment.onPayResult,
 * passing the fragment along with the flag, status and message unchanged.
 */
package vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * 支付结果回调：将 (isVip, status, message) 转交给 [AhzyVipFragment.onPayResult]。
 */
class VipPayResultCallback(
    val fragment: AhzyVipFragment<*, *>,
) : (Boolean, Int?, String?) -> Unit {

    override fun invoke(
        isVip: Boolean,
        status: Int?,
        message: String?,
    ) = AhzyVipFragment.onPayResult(fragment, isVip, status, message)
}
