/*
 * Registers WechatApi against the application context, then calls login on a device without
 * WeChat. The failure code is set by the time login returns, so the callback runs synchronously
 * and the assertion can follow it directly.
 */
package app.pay

import androidx.test.core.app.ApplicationProvider
import com.welsalia.common.module.mine.MineTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wechat.WechatApi

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class WechatRegisterTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    @Test
    fun registeringTheWeChatPluginAtStartWorksAndLoginWithoutWeChatFails() {
        val plugin = WechatApi()
        plugin.register(ApplicationProvider.getApplicationContext())
        var outcome: Int? = null
        plugin.login { _, _, code, _ -> outcome = code }
        // WeChat is not installed on the test device
        assertEquals(10002, outcome)
    }
}
