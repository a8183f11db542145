package app.pay

import android.app.Application
import ad.manager.ErrorReporter
import app.log2.LogRouter
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.net.AhzyApi
import device.DeviceIdUtil
import di.ServiceLocator
import kotlinx.coroutines.launch
import net.ApiException
import scopes.CoroutineScopes

suspend fun wePayWithOutTokenCoroutine(
    app: Application,
    totalPrice: Double,
    payTitle: String,
    ignorePayChannel: Boolean?,
    callback: (Boolean, OrderStatusWithOutTokenResp?, Int, String?) -> Unit,
) {

    // Order creation and pay submission failures are reported with code 10000. An ApiException
    // passes the server's msg, which may be null.
    try {
        val api = ServiceLocator.inject(AhzyApi::class.java).value

        val channelName = AhzyLib.getChannelName(app)
        val deviceId = ErrorReporter.base64Encode2(DeviceIdUtil.getDeviceId(app))
        // Only the cast and call remain; the request carries a fixed app id.
        (app as AhzyParamsProvider).appId()
        val req1 = PayOrderReq(
            channelName,
            deviceId,
            null,
            null,
            totalPrice,
            payTitle,
            "YOUR_APP_ID",
            ignorePayChannel = ignorePayChannel,
        )

        val ret = api.weChatOrderWithOutToken(req1)
        val wxSignMap = ret.signMap
        val outTradeNo = ret.outTradeNo
        val userLiveData = AhzyLib.userLiveData
        // Without userLiveData no payment is attempted, and the caller gets code 10001.
        if (userLiveData != null) {
            val bean = WxPayBean(
                wxSignMap.appid,
                wxSignMap.partnerid,
                wxSignMap.prepayid,
                wxSignMap.nonceStr,
                wxSignMap.timeStamp,
                wxSignMap.`package`,
                wxSignMap.sign
            )

            // Each branch either calls back with false or hands the callback on to the status
            // check.
            userLiveData
                .pay(bean) { isSuccess, payChannel, throwable ->
                    LogRouter.info("pay, success: $isSuccess, throwable: $throwable")
                    if (isSuccess) {
                        // The pay callback is not a suspend function, so the status check is
                        // launched on the app scope. It outlives this call, and its exceptions
                        // never reach the catch below.
                        CoroutineScopes.appScope().launch {
                            wePayWithoutTokenCoroutine(
                                api,
                                wxSignMap,
                                totalPrice,
                                outTradeNo,
                                payTitle,
                                callback,
                                payChannel,
                            )
                        }
                    } else {
                        // 支付提交失败
                        AhzyLib.logError("wepay", throwable)
                        // On a failed submission the pay channel is reported in place of an error
                        // code.
                        callback.invoke(false, null, payChannel, throwable?.message)
                    }
                }
        } else {
            callback.invoke(
                false,
                null,
                10001,
                "please register wechat plugin first!!!"
            )
        }
    } catch (e: Exception) {
        LogRouter.error(e, "wepay error")
        AhzyLib.logError("wepay", e)
        if (e is ApiException) {
            callback.invoke(false, null, 10000, e.response?.msg)
        } else {
            callback.invoke(false, null, 10000, e.message)
        }
    }
}
