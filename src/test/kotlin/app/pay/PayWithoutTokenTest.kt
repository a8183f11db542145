/*
 * Exercises the payment coroutines against the AhzyApi from koin and StandInServer: WeChat pay
 * without a token, WeChat pay with the order confirmed, and the Alipay sign, launch and order
 * paths. Each callback stores its arguments in a local var inside runBlocking, and the assertions
 * run after it returns. So only what was reported before the coroutine finished is checked. The
 * LogRouter trees and the MineEndpoints paid flag are set back by hand, and the overriding koin
 * module goes away when koin is stopped after the test.
 */
package app.pay

import alipay.AliPayPlugin
import android.app.Activity
import app.log2.LogRouter
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.MineTestApp
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.MineEndpoints
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class PayWithoutTokenTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    private val app get() = KoinJavaComponent.get<android.app.Application>(android.app.Application::class.java)

    @Test
    fun weChatPayWithoutTokenReportsSuccessOnceTheOrderStatusAnswers() {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        var result: Pair<Boolean, Int?>? = null
        // WeChat said the pay went through; the server's order status answer is reported as it comes
        runBlocking {
            // The callback's first and third arguments are kept as a pair; success with a null
            // code is the expected outcome.
            WePayWithoutTokenCoroutine(api, SignMap(prepayid = "wx1"), 15.0, "1个月会员", "ord1", { ok, _, code, _ -> result = ok to code }, 0)
                .invoke(this)
        }
        assertEquals(true to null, result)
    }

    @Test
    fun aConfirmedWeChatPayIsReportedInWholeCents() {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        val events = mutableListOf<String?>()
        // Replaces every log tree with one that records only info messages, so the pay event can
        // be looked for among them.
        LogRouter.treeArray = arrayOf(object : LogRouter.LogTree() {
            override fun logInfo(message: String?, vararg args: Any?) { events += message }
            override fun logDebug(message: String?, vararg args: Any?) {}
            override fun logVerbose(message: String?, vararg args: Any?) {}
            override fun logWarning(t: Throwable?) {}
            override fun logError(t: Throwable?) {}
            override fun logException(t: Throwable?, message: String?, vararg args: Any?) {}
        })
        MineEndpoints.setPaid(true) // the server confirms the order
        // 0.29 is a price that is not exact in binary: 0.29 * 100 is 28.999999999999996 as a
        // double, so plain truncation would log 28, while the test expects 29.
        runBlocking { WePayCoroutine(api, SignMap(prepayid = "wx1"), 0.29, "ord1", 3L, app, { _, _, _ -> }, 0)() }
        // The paid flag and the log trees are set back before asserting, so a failing assertion
        // leaves neither in place for later tests.
        MineEndpoints.setPaid(false)
        LogRouter.treeArray = emptyArray()
        assertTrue(events.toString(), "pay event: 29" in events)
    }

    @Test
    fun theAlipayPathsSendTheAppIdLaunchThePaymentAndReportItsOutcome() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AhzyLib.aliPayPlugin = AliPayPlugin() // the Alipay SDK: the user leaves its sheet (6001)
        runBlocking { AlipaySignCoroutine(activity, { _, _, _, _ -> }, app, 1L, 15.0, 12.0).invoke(this) }
        // The last request to the sign path is taken, and its body is cloned before reading so the
        // recorded buffer is not used up.
        val sign = StandInServer.requests.last { it.path == "/ahzy/pay/alipay/sign" }.body.clone().readUtf8()
        assertEquals("standin-app", JSONObject(sign).getString("appId"))

        var fuiou: Pair<Boolean, Int?>? = null
        // With the Alipay plugin set above, FuiouAliPay reports a failure carrying the SDK's
        // result code.
        runBlocking { FuiouAliPay(activity, "1个月会员", 15.0, { ok, code, _ -> fuiou = ok to code }, app, 1L, User(), false)() }
        assertEquals(false to 6001, fuiou)

        // an order whose body holds no out_trade_no is reported as a failure
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        loadKoinModules(module {
            // Every call goes to the real api except createAlipayOrder, which answers with an
            // order string holding no out_trade_no.
            single<AhzyApi> { object : AhzyApi by api { override suspend fun createAlipayOrder(req: PayOrderReq) = AlipayOrderResp("alipay_sdk=stand-in") } }
        })
        var failure: String? = null
        // applyAlipayPaySign gets the overriding api from koin, and only the message of its
        // failure callback is checked.
        runBlocking { applyAlipayPaySign(app, GoodInfo().apply { id = 1; realPrice = 15.0 }, { _, _, msg -> failure = msg }, activity) }
        assertEquals("out_trade_no not find", failure)
    }
}
