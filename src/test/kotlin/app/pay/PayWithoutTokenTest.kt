package app.pay

import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.module.mine.MineTestApp
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class PayWithoutTokenTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    @Test
    fun weChatPayWithoutTokenReportsSuccessOnceTheOrderStatusAnswers() {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        var result: Pair<Boolean, Int?>? = null
        // WeChat said the pay went through; the server's order status answer is reported as it comes
        runBlocking {
            WePayWithoutTokenCoroutine(api, SignMap(prepayid = "wx1"), 15.0, "1个月会员", "ord1", { ok, _, code, _ -> result = ok to code }, 0)
                .invoke(this)
        }
        assertEquals(true to null, result)
    }
}
