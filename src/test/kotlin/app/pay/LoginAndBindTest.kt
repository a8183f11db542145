/*
 * Drives a WeChat login and then a bind attempt through the app's own coroutine classes, against
 * the application and AhzyApi that koin provides under MineTestApp. The test depends on the server
 * keeping state between calls. The WeChat identity signed in first stays owned by that user, so
 * binding it to a later device-login user must be refused through the callback's code and message.
 * The stored user must stay the device one.
 */
package app.pay

import auth.AuthTokenStore
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.module.mine.MineTestApp
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MineTestApp::class)
class LoginAndBindTest {
    @org.junit.After
    fun stopKoinAfter() = org.koin.core.context.stopKoin()

    /**
     * Read from koin on each access rather than held in a field, since koin is stopped after each
     * test.
     */
    private val app get() = KoinJavaComponent.get<android.app.Application>(android.app.Application::class.java)

    @Test
    fun bindingAWeChatAccountThatAnotherUserHasIsRefused() {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
        val token = WxTokenBean(access_token = "wxat-ob", openid = "ob", unionid = "uob")
        val info = WxUserInfoBean(nickname = "绑定的微信", headimgurl = "http://wx.example/ob.png")
        // the owner of the WeChat account signs in with it, then someone else signs in by device
        assertEquals("绑定的微信", run {
            var r: User? = null
            // The callback's second argument is the signed-in user; capturing it shows the
            // nickname came from the WeChat user info.
            runBlocking { WeChatLoginCoroutine(token, app, info, { _, u, _, _ -> r = u }).invoke() }
            r!!.nickName
        })
        // Login state is cleared first so the device login below signs in on its own rather than
        // as the WeChat user.
        AhzyLib.clearLoginState(app)
        runBlocking { AhzyLib.deviceNumLogin { _, _, _ -> } }
        var refused: Pair<Int?, String?>? = null
        runBlocking { BindWeChatAction(app, { _, _, code, msg -> refused = code to msg }, api, token, info).run() }
        assertEquals(10005 to "该微信账号已被使用", refused)
        // The stored nickname still has the device-login form, so the refused bind left the
        // current user unchanged.
        assertTrue(AuthTokenStore.getUser(app)!!.nickName!!.startsWith("用户"))
    }
}
