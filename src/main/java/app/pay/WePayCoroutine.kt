/*
 * Confirms a WeChat Pay order with the server, then reports the paid amount in cents and the order
 * result, calls AhzyLib.queryUserInfo and calls back with true. An unconfirmed order gives (false,
 * 10000, null). An exception gives the constructor's errorCode and the exception message.
 */
package app.pay

import android.app.Application
import app.log2.LogRouter
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.delay

class WePayCoroutine(
    private val api: AhzyApi,
    private val signMap: SignMap,
    private val amount: Double,
    private val orderId: String,
    private val goodsId: Long,
    private val app: Application,
    private val callback: (Boolean, Int?, String?) -> Unit,
    private val errorCode: Int?
) {
    suspend operator fun invoke() {
        try {
            // Waits 500 ms before the single check of the prepay id; there is no retry.
            delay(500)
            val packageStatus = api.checkWxPayOrder(signMap.prepayid)
            if (!packageStatus) {
                callback.invoke(false, 10000, null)
                return
            }
            // Rounds to cents: 0.29 * 100 is 28.999999999999996 in double, which rounds to 29.
            AhzyLib.uploadPayEvent(Math.round(amount * 100).toInt())
            AhzyLib.reportPayResult(orderId, goodsId.toString(), "微信")
            AhzyLib.queryUserInfo(app)
            callback.invoke(true, null, null)
        } catch (e: Exception) {
            LogRouter.e(e, "order fail")
            AhzyLib.logError("wepay", e)
            callback.invoke(false, errorCode, e.message)
        }
    }

}
