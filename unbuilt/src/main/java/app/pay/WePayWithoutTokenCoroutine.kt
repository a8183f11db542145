package app.pay

import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.net.AhzyApi
import coroutine.Delay
import kotlinx.coroutines.CoroutineScope
import app.log2.LogRouter

class WePayWithoutTokenCoroutine(
    private val api: AhzyApi,
    private val signMap: SignMap,
    private val amount: Double,
    private val orderName: String,
    private val orderNo: String,
    private val callback: (Boolean, OrderStatusWithOutTokenResp?, Int?, String?) -> Unit,
    private val errorCode: Int?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            Delay.delay(500L)
            val resp = api.getOrderStatusWithOutToken(signMap.prepayid)
            // amount is reported in cents
            AhzyLib.uploadPayEvent((amount * 100).toInt())
            AhzyLib.reportPayResult(orderName, orderNo, "微信")
            callback(true, resp, null, null)
        } catch (e: Exception) {
            LogRouter.instance.error(e, "order fail")
            AhzyLib.logError("wepay", e)
            callback(false, null, errorCode, e.message)
        }
    }
}
