/*
 * Forwards the Boolean, status and message unchanged to AhzyVipFragment.onPayResult; unlike
 * VipPayResultCallback, it requires a fragment typed with ViewBinding and AhzyVipViewModel.
 */
package vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * 与 [VipPayResultCallback] 行为相同的支付结果回调，用于 [VipPayClickAction] 的另一分支。
 */
class VipPayResultCallbackAlt(
    val fragment: AhzyVipFragment<ViewBinding, AhzyVipViewModel>,
) : (Boolean, Int?, String?) -> Unit {

    override fun invoke(
        isVip: Boolean,
        status: Int?,
        message: String?,
    ) = AhzyVipFragment.onPayResult(fragment, isVip, status, message)
}
