/*
 * Order result handler used by VipPurchaseDialogAction. On success it only records the order id on
 * the fragment and leaves the pay dialog open. On failure it closes that dialog and shows an error
 * message.
 */
package vip

import androidx.viewbinding.ViewBinding
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.rainy.dialog.CommonBindDialog

/**
 * 订单结果回调
 */
internal class VipOrderResultCallback(private val fragment: AhzyVipFragment<*, *>) : Function4<Boolean, Long?, Int?, String?, Unit> {
    override fun invoke(success: Boolean, orderId: Long?, code: Int?, msg: String?) {
        if (success) {
            fragment.orderId = orderId
            return
        }
        (fragment.payDialogLazy.value as CommonBindDialog<*>).dismissAllowingStateLoss()
        // A null msg falls back to a fixed busy-service message.
        fragment.showError(msg ?: "服务繁忙，请稍后再试")

    }
}
