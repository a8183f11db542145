/*
 * Places an Alipay order without a login token, pays it through the registered Alipay plugin, then
 * fetches the order status, all reported through one callback. The order request carries the
 * channel name, the encoded device id, the price and the body. The out_trade_no is pulled from the
 * response body before paying, because the later status query needs it. The plugin call runs on
 * Dispatchers.IO. Only a successful payment leads to the status query and the pay reporting.
 */
package app.pay

import android.app.Activity
import android.app.Application
import org.koin.java.KoinJavaComponent
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import api.ApiException
import device.DeviceIdUtil
import ad.manager.ErrorReporter
import app.log2.LogRouter
import java.util.regex.Pattern

/**
 * The callback takes success, the order status, an error code and a message; on failure the status
 * is null.
 */
suspend fun aliPayWithOutToken(
    application: Application,
    price: Double,
    body: String,
    useAhServer: Boolean?,
    callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit,
    activity: Activity
) {
    try {
        val ahzyService = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        val reqMap = AhzyLib.getChannelName(application)
        val deviceId = DeviceIdUtil.getDeviceId(application)
        val deviceId2 = ErrorReporter.base64Encode2(deviceId)
        (application as AppVersionSource).getAppId()
        val alipayOrderApi = ahzyService.alipayOrderWithOutToken(
            PayOrderReq(
                reqMap,
                deviceId2,
                null,
                null,
                price,
                body,
                "YOUR_APP_ID",
                isRenew = useAhServer
            )
        )
        val str = alipayOrderApi.body
        // the order string carries out_trade_no in URL-encoded form
        val patternRegisterCode = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22")
        // A missing out_trade_no throws, and the Exception handler below reports it as a failure.
        val orderId = patternRegisterCode.matcher(str).let {
            if (it.find()) {
                it.group(1)
            } else throw Exception("out_trade_no not find")
        }
        val alipayPay =
            withContext(Dispatchers.IO) {
                // With no plugin registered, this yields a failed pair with code 10001 instead of
                // throwing.
                AhzyLib.aliPayPlugin?.let {
                    it.pay(activity, alipayOrderApi.body)
                }
                    ?: Pair<Int, String>(
                        10001,
                        "please register alipay plugin first!!!"
                    ).let {
                        Pair<Boolean, Pair<Int, String>?>(
                            false,
                            it
                        )
                    }
            }
        // A failed payment logs the plugin's message and returns early, so no status query, pay
        // event or report follows.
        if (!alipayPay.first) {
            alipayPay.second.let {
                AhzyLib.logError("alipay", Throwable(it?.second))
                callback(false, null, it?.first, it?.second)
                return@aliPayWithOutToken
            }
        }
        delay(500)
        val appId = (application as AppVersionSource).getAppId()
        // orderId comes from a successful find, and group 1 always takes part in that match, so
        // the !! holds.
        ahzyService.getOrderStatusWithOutToken(appId, orderId!!)
            .let {
                // The product is rounded: 0.29 * 100 is 28.999999999999996 in double, which
                // gives 29.
                AhzyLib.uploadPayEvent(Math.round(price * 100).toInt())
                AhzyLib.reportPayResult(orderId, body, "支付宝")
                callback(true, it, null, null)
            }
    } catch (e: Exception) {
        LogRouter.error(e, "alipay error")
        AhzyLib.logError("alipay", e)
        // ApiException passes the server's message from its response; any other exception passes
        // its own message, both with code 10000.
        if (e is ApiException) callback(false, null, 10000, e.response?.msg)
        else callback(false, null, 10000, e.message)
    }
}
