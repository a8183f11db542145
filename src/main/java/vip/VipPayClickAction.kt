/*
 * The pay button action. A VIP user goes to onAlreadyVip and no payment is made; otherwise the
 * view model is reset and a payment for goodInfo starts on the selected channel, with
 * VipPayResultCallback reporting the result. Alipay is swapped for Fuiou Alipay when that channel
 * is available. Fuiou Alipay goes through payByChannel, which takes the good's name; other
 * channels go through pay2, which takes the channel.
 */
package vip

import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import app.pay.AhzyLib

/**
 * 会员支付点击：已是会员则回调 [AhzyVipFragment.onAlreadyVip]，否则按所选渠道发起支付；
 * 选择支付宝且富友支付宝可用时改走富友支付宝。
 *
 * @param renewal 为 true 时以 false 计算价格并传入 false，否则均为 true
 */
class VipPayClickAction(
    val fragment: AhzyVipFragment<*, *>,
    val renewal: Boolean?,
    val goodInfo: GoodInfo,
) : () -> Unit {

    override fun invoke() {
        // 已是会员时不再拉起支付
        if (AhzyLib.isVip(fragment.requireContext())) {
            fragment.onAlreadyVip()
            return
        }
                fragment.viewModel().reset()

        // Throws if no pay channel has been selected yet, because the value is asserted non-null.
        var selectChannel = fragment.viewModel().selectedPayChannel.value!!
        if (selectChannel == PayChannel.ALIPAY && AhzyVipViewModel.isAvailable(PayChannel.FUIOU_ALIPAY))
            selectChannel = PayChannel.FUIOU_ALIPAY

        // A null renewal counts as false, so both the price flag and the payment flag are false;
        // only true passes true to priceOf and to the payment call.
        if (renewal != true) {
            // 富友支付宝使用单独的下单入口
            if (selectChannel == PayChannel.FUIOU_ALIPAY)
                // A null good name is replaced by the fixed label "会员商品".
                AhzyLib.payByChannel(
                    fragment.requireActivity(),
                    goodInfo.name ?: "会员商品",
                    goodInfo.id,
                    AhzyVipViewModel.priceOf(goodInfo, false),
                    false,
                    VipPayResultCallback(fragment),
                )
            else
                AhzyLib.pay2(
                    fragment.requireActivity(),
                    selectChannel,
                    goodInfo.id,
                    AhzyVipViewModel.priceOf(goodInfo, false),
                    false,
                    VipPayResultCallback(fragment),
                )
        } else {
            if (selectChannel == PayChannel.FUIOU_ALIPAY)
                AhzyLib.payByChannel(
                    fragment.requireActivity(),
                    goodInfo.name ?: "会员商品",
                    goodInfo.id,
                    AhzyVipViewModel.priceOf(goodInfo, true),
                    true,
                    VipPayResultCallback(fragment),
                )
            else
                AhzyLib.pay2(
                    fragment.requireActivity(),
                    selectChannel,
                    goodInfo.id,
                    AhzyVipViewModel.priceOf(goodInfo, true),
                    true,
                    VipPayResultCallback(fragment),
                )
        }
    }
}
