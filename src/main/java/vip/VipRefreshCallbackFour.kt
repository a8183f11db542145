/*
 * A four-argument order status callback that drops the OrderStatusWithOutTokenResp and forwards
 * the Boolean, status and message to AhzyVipFragment.onPayResult, so it ends the same way as
 * VipPayResultCallback.
 */
package vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

/**
 * 订单状态回调：将 (isVip, status, message) 转交给 [AhzyVipFragment.onPayResult]，
 * 第二个参数不使用。
 */
class VipRefreshCallbackFour(
    val fragment: AhzyVipFragment<*, *>,
) : (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit {

    override fun invoke(
        isVip: Boolean,
        vipTimeResp: OrderStatusWithOutTokenResp?,
        status: Int?,
        message: String?,
    ) = AhzyVipFragment.onPayResult(fragment, isVip, status, message)
}
