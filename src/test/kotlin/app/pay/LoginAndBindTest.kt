package app.pay

import android.app.Activity
import android.os.Looper
import auth.AuthTokenStore
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.module.mine.MineTestApp
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import qqlogin.TencentLoginSession
import wechat.AccessTokenTask
import wechat.WechatUtil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class LoginAndBindTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    private val app get() = KoinJavaComponent.get<android.app.Application>(android.app.Application::class.java)

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) { if (!done()) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)) } }
    }

    private fun weChatLogin(code: String): User? {
        // WeChat's reply (a code) -> token endpoint -> user info -> the plugin's converter -> AhzyApi.login
        var result: User? = null
        var done = false
        WechatUtil.loginCallback = { pair, _ -> WeChatLoginCallback({ _, user, _, _ -> result = user; done = true }, app)(true, pair, null, null) }
        runBlocking { AccessTokenTask(code).invoke() }
        idleUntil { done }
        return result
    }

    @Test
    fun weChatLoginStoresTheUserAndToken() {
        val user = weChatLogin("code-a")!!
        val stored = AuthTokenStore.getUser(app)!!
        assertEquals(user.packetId, stored.packetId)
        assertTrue(stored.nickName!!.startsWith("微信用户"))
        assertTrue(AuthTokenStore.getAuthTokenInfo(app)!!.finalToken().startsWith("Bearer tk-"))
        assertTrue(AhzyLib.isLogin(app))
        assertFalse(AhzyLib.isVip(app))
        assertEquals(com.welsalia.common.data.bean.LoginType.WECHAT, AhzyLib.getLastLoginType())
    }

    @Test
    fun qqLoginOnThePageEndsCancelledAndStoresNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AhzyLib.payEventRecorder = TencentLoginSession().also { it.start() }
        val vm = WeChatLoginViewModel(app, android.os.Bundle())
        var outcome: Pair<Int?, String?>? = null
        vm.loginCallback = { _, _, code, msg -> outcome = code to msg }
        vm.loginByQQ(activity)
        idleUntil { outcome != null }
        assertEquals(10003 to "user cancel", outcome)
        assertFalse(AhzyLib.isLogin(app))
    }

    @Test
    fun bindingAWeChatAccountUpdatesTheUserUnlessAnotherUserHasIt() {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        val token = WxTokenBean(access_token = "wxat-ob", openid = "ob", unionid = "uob")
        val info = WxUserInfoBean(nickname = "绑定的微信", headimgurl = "http://wx.example/ob.png")
        // the owner of the WeChat account signs in with it, then someone else signs in by device
        assertEquals("绑定的微信", run {
            var r: User? = null
            runBlocking { WeChatLoginCoroutine(token, app, info, { _, u, _, _ -> r = u }).invoke() }
            r!!.nickName
        })
        AhzyLib.clearLoginState(app)
        runBlocking { AhzyLib.deviceNumLogin { _, _, _ -> } }
        var refused: Pair<Int?, String?>? = null
        runBlocking { BindWeChatAction(app, { _, _, code, msg -> refused = code to msg }, api, token, info).run() }
        assertEquals(10005 to "该微信账号已被使用", refused)
        // a WeChat account nobody has yet binds, and the stored user takes its name
        var bound: User? = null
        val free = WxTokenBean(access_token = "wxat-of", openid = "of")
        runBlocking { BindWeChatAction(app, { _, u, _, _ -> bound = u }, api, free, info.copy(nickname = "新微信")).run() }
        assertEquals("新微信", bound!!.nickName)
        assertEquals("新微信", AuthTokenStore.getUser(app)!!.nickName)
    }
}
