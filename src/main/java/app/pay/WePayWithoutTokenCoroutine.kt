/*
 * Pays through WeChat without a signed-in user. The companion function creates the order on the
 * server and passes its signing fields to the registered WeChat pay plugin. After a successful
 * submit, it launches an instance of the class in the application scope, which checks the order
 * status and reports the payment. Each path shown ends in the same callback, which gets a success
 * flag, a status response, an error code and a message.
 */
package app.pay

import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.net.AhzyApi
import android.app.Application
import ad.manager.ErrorReporter
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.WxPayBean
import device.DeviceIdUtil
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.launch
import api.ApiException
import coroutine.ScopeProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import app.log2.LogRouter

/**
 * Checks one submitted order and reports it; errorCode is handed back unchanged if that check
 * fails.
 */
class WePayWithoutTokenCoroutine(
    private val api: AhzyApi,
    private val signMap: SignMap,
    private val amount: Double,
    private val orderName: String,
    private val orderNo: String,
    private val callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit,
    private val errorCode: Int?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The status query starts 500 ms after invoke begins. An exception from the query or from
     * either report call goes to the catch, so the callback gets false and the stored errorCode
     * instead of a response.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            delay(500L)
            val resp = api.getOrderStatusWithOutToken("YOUR_APP_ID", signMap.prepayid)
            // amount is reported in cents
            AhzyLib.uploadPayEvent(Math.round(amount * 100).toInt())
            AhzyLib.reportPayResult(orderName, orderNo, "微信")
            callback(true, resp, null, null)
        } catch (e: Exception) {
            LogRouter.error(e, "order fail")
            AhzyLib.logError("wepay", e)
            callback(false, null, errorCode, e.message)
        }
    }

    companion object {
        // WeChat Pay without sign-in: order, WeChat SDK, then the order status (this class).
        suspend fun wePayWithOutTokenCoroutine(
            app: Application,
            totalPrice: Double,
            payTitle: String,
            ignorePayChannel: Boolean?,
            callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit,
        ) {

            try {
                // The API client is looked up in the Koin container, so Koin must be started
                // before this runs.
                val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)

                val channelName = AhzyLib.getChannelName(app)
                val deviceId = ErrorReporter.base64Encode2(DeviceIdUtil.getDeviceId(app))
                // Only the cast and call remain; the request carries a fixed app id.
                (app as AppVersionSource).getAppId()
                val req1 = PayOrderReq(
                    channelName,
                    deviceId,
                    null,
                    null,
                    totalPrice,
                    payTitle,
                    "YOUR_APP_ID",
                    isRenew = ignorePayChannel,
                )

                // The server reply supplies both the sign map the SDK needs and the trade number
                // passed on to the status step.
                val ret = api.weChatOrderWithOutToken(req1)
                val wxSignMap = ret.signMap
                val outTradeNo = ret.outTradeNo
                val userLiveData = AhzyLib.weChatLoginPayPlugin
                // With no plugin registered, no payment is attempted and the caller gets code
                // 10001.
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

                    userLiveData
                        .pay(bean) { isSuccess, payChannel, throwable ->
                            LogRouter.info("pay, success: $isSuccess, throwable: $throwable")
                            if (isSuccess) {
                                // The status check is launched from inside the plugin's result
                                // callback, in the application-wide scope, and this function does
                                // not wait for it.
                                ScopeProvider.appScope().launch {
                                    // payChannel becomes the instance's errorCode, so a failed
                                    // status check reports the value the plugin gave.
                                    WePayWithoutTokenCoroutine(
                                        api,
                                        wxSignMap,
                                        totalPrice,
                                        outTradeNo,
                                        payTitle,
                                        callback,
                                        payChannel,
                                    ).invoke(this)
                                }
                            } else {
                                // 支付提交失败
                                AhzyLib.logError("wepay", throwable)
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
                // For an ApiException the message comes from its server response; any other
                // exception uses its own message, both under code 10000.
                if (e is ApiException) {
                    callback.invoke(false, null, 10000, e.response?.msg)
                } else {
                    callback.invoke(false, null, 10000, e.message)
                }
            }
        }
    }
}
