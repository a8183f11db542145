package app.pay

import alipay.AliPayPlugin
import android.app.Activity
import android.os.Looper
import auth.AuthTokenStore
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.MineTestApp
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class PayStaysUnpaidTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()


    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (!done()) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)) } }
    }

    @Test
    fun alipayOrderEndsUnpaidAndTheUserStaysANonMember() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // a signed-in user (device login against the stand-in server)
        runBlocking { AhzyLib.deviceNumLogin { _, _, _ -> } }
        AhzyLib.aliPayPlugin = AliPayPlugin()
        var result: Triple<Boolean, Int?, String?>? = null
        AhzyLib.pay2(activity, PayChannel.ALIPAY, 12, 169.0, false) { ok, code, msg -> result = Triple(ok, code, msg) }
        idleUntil { result != null }
        // the Alipay SDK stand-in answers "cancelled"
        assertEquals(Triple(false, 6001, "用户取消"), result)
        assertFalse(AhzyLib.isVip(activity))
    }

    @Test
    fun weChatPayWithoutTokenChecksTheOrderStatusAndStaysUnpaid() {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        var result: Pair<Boolean, Int?>? = null
        // WeChat said the pay went through; the server's order status still says unpaid
        runBlocking {
            WePayWithoutTokenCoroutine(api, SignMap(prepayid = "wx1"), 15.0, "1个月会员", "ord1", { ok, _, code, _ -> result = ok to code }, 0)
                .invoke(this)
        }
        assertEquals(false to 10000, result)
    }
}
