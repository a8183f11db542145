package com.welsalia.common.module.mine.vip

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.base.AhzyViewModel
import kotlinx.coroutines.CoroutineScope
import vip.LoadGoodListCoroutine2
import vip.LoadGoodListErrorCoroutine
import vip.LoadVipAgreementCoroutine2
import vip.loadGoodList as loadGoodListBlock
import vip.loadVipAgreement as loadVipAgreementBlock

/**
 * The membership page's data: the goods (loadGoodList), the selected good and pay channel, and
 * whether a pay is running (loading).
 */
open class AhzyVipViewModel(app: Application) : AhzyViewModel(app) {
    val context: Context = app

    /** The good selected by default once the list is loaded. */
    @JvmField
    val goodInfoData = MutableLiveData<GoodInfoWrap?>()
    @JvmField
    var loadGoodListCallback: ((Boolean) -> Unit)? = null
    var goodInfoWrapList: ArrayList<GoodInfoWrap>? = null
    /** Renewal goods could not be checked because nobody is signed in. */
    var pendingRenewalCheck = false
    val availableChannels: List<PayChannel> get() = AVAILABLE_CHANNELS
    /** Alipay agreement (auto-renewal) pay is offered. */
    var isAliPayProtocolEnable = false

    val selectedGood = MutableLiveData<GoodInfoWrap?>()
    val selectedPayChannel = MutableLiveData(PayChannel.WEPAY) // the page's pay row is WeChat Pay
    val payChannel get() = selectedPayChannel
    /** The renewal good the page offers when nothing is selected. */
    val renewalInfo = MutableLiveData<GoodInfoWrap?>()
    val loading = MutableLiveData(false)

    fun loadGoodList() {
        execute { loadGoodListBlock() }
            .onSuccess(LoadGoodListCoroutine2(this, null) as suspend CoroutineScope.(GoodInfoWrap) -> Unit)
            .onError(LoadGoodListErrorCoroutine(this, null) as suspend CoroutineScope.(Throwable) -> Unit)
    }

    fun loadVipAgreement(callback: (String) -> Unit) {
        execute { loadVipAgreementBlock() }
            .onSuccess(LoadVipAgreementCoroutine2(null, callback) as suspend CoroutineScope.(String) -> Unit)
    }

    /** Forgets what the last pay left behind. */
    fun reset() {
        loading.value = false
    }

    fun onPayStart() {
        pendingRenewalCheck = false
    }

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.postValue(false)
    }

    companion object {
        /** Channels this build can pay with. */
        val AVAILABLE_CHANNELS = listOf(PayChannel.ALIPAY, PayChannel.WEPAY)

        fun isAvailable(channel: PayChannel): Boolean = channel in AVAILABLE_CHANNELS

        /** The price to pay: the discount price once the discount is claimed ([reduced]), else the real price. */
        fun priceOf(info: GoodInfo, reduced: Boolean): Double =
            if (reduced) info.discountPrice ?: info.realPrice else info.realPrice

        /** The price as shown: yuan without a trailing ".0" (29.0 -> "29", 29.9 -> "29.9"). */
        fun getPriceText(info: GoodInfo, reduced: Boolean): String =
            java.math.BigDecimal.valueOf(priceOf(info, reduced)).stripTrailingZeros().toPlainString()
    }
}
