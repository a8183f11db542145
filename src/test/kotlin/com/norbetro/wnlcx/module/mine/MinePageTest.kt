/*
 * Drives the Mine page under Robolectric and checks what each of its rows does: the version check,
 * the contact row, the agreements, WeChat sign-in, binding and sign-out in account management, and
 * feedback. Each test opens a screen through MineScreens.open and waits with idleUntil while the
 * main looper runs and the HTTP threads answer. It finds a row by its visible text with clickable,
 * then reads the intent that was started with started, or builds that screen with follow. Server
 * answers come from StandInServer and MineEndpoints, whose settings and recorded requests are
 * reset before every test.
 */
package com.norbetro.wnlcx.module.mine

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.pay.AhzyLib
import auth.AuthTokenStore
import com.welsalia.common.data.bean.LoginType
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.mine.MineScreens.WeChatOnDevice
import com.norbetro.wnlcx.module.mine.MineScreens.app
import com.norbetro.wnlcx.module.mine.MineScreens.clickable
import com.norbetro.wnlcx.module.mine.MineScreens.follow
import com.norbetro.wnlcx.module.mine.MineScreens.open
import com.norbetro.wnlcx.module.mine.MineScreens.started
import com.norbetro.wnlcx.module.weather.WeatherTestSupport.idleUntil
import com.norbetro.wnlcx.module.mine.MineScreens.texts
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.welsalia.common.module.mine.accountsetting.AccountSettingFragment
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import config.AppConfig
import navigation.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.MineEndpoints
import standin.StandInServer

/** The Mine page and what it opens: update check, contact, agreements, login, account management, feedback. */
@RunWith(RobolectricTestRunner::class)
class MinePageTest {
    @Before
    fun setUp() {
        com.norbetro.wnlcx.installedAndAgreed()
        // MineEndpoints is reset before every test because tests here set latestVersionCode and
        // read its received list.
        StandInServer.start()
        MineEndpoints.reset()
    }

    /**
     * Stopping Koin leaves no global context behind, which WeatherTestSupport.koin checks for
     * before it starts its own.
     */
    @After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /**
     * The rows are clicked one after another on the same page, so each assertion reads the toast,
     * clip or intent that the click just before it produced.
     */
    @Test
    fun theRowsAnswer() {
        // Setting the server's latest version equal to the installed versionCode makes the update
        // row answer with the up-to-date toast.
        MineEndpoints.latestVersionCode = AhzyLib.versionCode(app) // the server knows no newer version
        val mine = open(MineFragment::class.java)
        idleUntil { AhzyLib.isLogin(app) } // the device login at start
        val root = mine.window.decorView
        assertTrue(texts(mine).containsAll(listOf("一键登录", "开通会员", "意见反馈", "联系我们", "隐私政策", "用户协议", "版本更新", "账号管理")))

        clickable(root, "版本更新").performClick()
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        clickable(root, "联系我们").performClick()
        // Outside the test channel, the contact row puts ERMA's email into the first item of the
        // primary clip.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(com.welsalia.common.data.bean.StoreType.ERMA.email, clip.getItemAt(0).text.toString())
        assertEquals("已复制邮箱地址", ShadowToast.getTextOfLatestToast())

        clickable(root, "隐私政策").performClick()
        // started skips any other intents, such as a splash screen, until it reaches a container
        // hosting WebPageFragment. The URL travels inside the FRAGMENT_ARGS bundle, not as a
        // top-level extra.
        val web = started(FragmentContainerActivity::class.java, WebPageFragment::class.java)
        assertEquals(AppConfig.privacyPolicyUrl, web.getBundleExtra(FragmentContainerActivity.FRAGMENT_ARGS)!!.getString(WebPageFragment.URL))

        clickable(root, "账号管理").performClick()
        // Account management and feedback open in the same container activity, and only the
        // fragment class extra tells them apart.
        started(FragmentContainerActivity::class.java, AccountSettingFragment::class.java)

        clickable(root, "意见反馈").performClick()
        started(FragmentContainerActivity::class.java, FeedbackFragment::class.java)
    }

    @Test
    fun theTestBuildsHttpLogListsTheRequestsAndCopiesThem() {
        com.norbetro.wnlcx.channel("test") // the test build opens its HTTP log instead of copying the email
        val mine = open(MineFragment::class.java)
        idleUntil { AhzyLib.isLogin(app) } // the device login at start
        clickable(mine.window.decorView, "联系我们").performClick()
        // The click only starts HttpLogActivity, so follow builds it from that intent to make its
        // views clickable.
        val log = follow(started(HttpLogActivity::class.java), HttpLogActivity::class.java)
        val root = log.window.decorView
        // The host sits between the method and the path and depends on the running server, so only
        // the prefix and suffix are matched.
        val login = texts(log).first { it.startsWith("POST http") && it.endsWith("/ahzy/login/device") }
        assertFalse("复制请求" in texts(log)) // sections start closed

        clickable(root, login).performClick()
        idleUntil { "复制请求" in texts(log) }
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clickable(root, "复制请求").performClick()
        // The request copies as the entry without its method. For example, "POST
        // <url>/ahzy/login/device" copies as "<url>/ahzy/login/device".
        assertEquals(login.removePrefix("POST "), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制", ShadowToast.getTextOfLatestToast())
        clickable(root, "复制响应").performClick()
        val response = org.json.JSONObject(clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The copied response's access_token equals the token that AuthTokenStore saved, which
        // ties the logged entry to the login that took place.
        assertEquals(AuthTokenStore.getAuthTokenInfo(app)!!.access_token, response.getString("access_token"))

        // A second click on the same entry closes its section, so the copy buttons leave the
        // visible texts before the log is cleared.
        clickable(root, login).performClick()
        idleUntil { "复制请求" !in texts(log) }
        clickable(root, "清空日志").performClick()
        idleUntil { "暂无日志" in texts(log) }
        assertFalse(texts(log).any { it.startsWith("POST http") })
    }

    @Test
    fun signingInWithWeChatPutsTheUserInTheHeader() {
        // With device login turned off, the page starts signed out, so the login row opens
        // WeChatLoginActivity offering WECHAT and then QQ.
        AhzyLib.config.deviceLoginEnabled = false
        val mine = open(MineFragment::class.java)
        idleUntil { "一键登录" in texts(mine) }
        assertTrue(texts(mine).contains("一键登录"))
        mine.findViewById<View>(R.id.mine_login).performClick()
        val loginIntent = started(WeChatLoginActivity::class.java)
        assertEquals(listOf("WECHAT", "QQ"), loginIntent.getStringArrayListExtra("login_channel_list"))
        val login = follow(loginIntent, WeChatLoginActivity::class.java)

        // QQ's sign-in is not to be had here: it ends cancelled and the page stays
        login.qqButton!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("user cancel", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing || AhzyLib.isLogin(app))

        // WeChatOnDevice must replace WechatUtil.api before the click, or the sendReq call would
        // not be recorded in requests.
        val weChat = WeChatOnDevice()
        login.weChatButton!!.performClick()
        assertEquals("snsapi_userinfo", (weChat.requests.single() as SendAuth.Req).scope)
        // agree sends code-mine back through WXEntryActivity, which signs the user in, and the
        // login screen then finishes with RESULT_OK.
        weChat.agree("code-mine")
        idleUntil { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        assertTrue(AuthTokenStore.getAuthTokenInfo(app)!!.finalToken().startsWith("Bearer tk-"))
        assertEquals(LoginType.WECHAT, AhzyLib.getLastLoginType())
        assertFalse(AhzyLib.isVip(app))

        val name = AhzyLib.getCurrentUser(app)!!.nickName!!
        assertTrue(name.startsWith("微信用户"))
        // The login screen was built apart from mine, so its result is handed over with
        // receiveResult, after which the header shows the nickname.
        shadowOf(mine).receiveResult(loginIntent, Activity.RESULT_OK, null)
        idleUntil { name in texts(mine) }
        assertTrue(texts(mine).containsAll(listOf(name, "开通会员")))
    }

    @Test
    fun accountManagementBindsWeChatAndSignsOut() {
        val mine = open(MineFragment::class.java)
        idleUntil { AhzyLib.isLogin(app) } // the device login at start
        val account = open(AccountSettingFragment::class.java)
        assertTrue(texts(account).contains("当前账号：" + AhzyLib.getCurrentUser(app)!!.nickName))

        // The bind click's request goes to WeChatOnDevice, and code-bind comes back through
        // WXEntryActivity.
        val weChat = WeChatOnDevice()
        clickable(account.window.decorView, "绑定微信").performClick()
        weChat.agree("code-bind")
        // The bind answer arrives asynchronously, so the test waits for the success toast before
        // it checks the renamed account.
        idleUntil { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        assertTrue(texts(account).any { it.startsWith("当前账号：微信用户") })

        clickable(account.window.decorView, "退出登录").performClick()
        // Sign-out takes effect without waiting: isLogin is already false and the page is
        // finishing.
        assertFalse(AhzyLib.isLogin(app))
        assertTrue(account.isFinishing)
        clickable(mine.window.decorView, "账号管理").performClick()
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feedbackIsSentFromItsPageAndItsStatisticUploaded() {
        val page = open(FeedbackFragment::class.java)
        // The container holds exactly one fragment, and single() fails if there are more.
        val fragment = page.supportFragmentManager.fragments.single() as FeedbackFragment
        fragment.contentView!!.setText("节气能再详细些")
        fragment.submitButton!!.performClick()
        idleUntil { page.isFinishing }
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // received holds pairs of path and body, and the feedback body must carry the typed text.
        assertTrue(MineEndpoints.received.any { it.first == "/ahzy/feedback" && it.second.contains("节气能再详细些") })
        // The statistics upload is awaited separately because it may land after the page has
        // finished.
        idleUntil { MineEndpoints.received.any { it.first == "/ahzy/statistics" } }
        assertEquals("feedback", org.json.JSONArray(MineEndpoints.received.first { it.first == "/ahzy/statistics" }.second).getJSONObject(0).getString("action"))
    }
}
