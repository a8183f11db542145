/*
 * Tests the membership page and the VIP service pages against StandInServer, with MineEndpoints
 * reset before each test. Pages open through MineScreens.open and are polled with idleUntil;
 * texts, clickable and Screens.windows read the views and any dialog windows. One test covers
 * buying: with device login off, the first tap goes to WeChat login, then after a device login the
 * pay request reaches WeChatOnDevice, which answers with a cancel, and the user stays non-VIP. The
 * others cover the leave-page discount dialog, leaving from the guide, the complaint body received
 * by the server and opening a question from the QA list.
 */
package com.norbetro.wnlcx.module.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import app.pay.AhzyLib
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.Screens
import com.norbetro.wnlcx.module.main.MainActivity
import com.norbetro.wnlcx.module.mine.MineScreens.app
import com.norbetro.wnlcx.module.mine.MineScreens.clickable
import com.norbetro.wnlcx.module.mine.MineScreens.follow
import com.norbetro.wnlcx.module.mine.MineScreens.open
import com.norbetro.wnlcx.module.weather.WeatherTestSupport.idleUntil
import com.norbetro.wnlcx.module.mine.MineScreens.started
import com.norbetro.wnlcx.module.mine.MineScreens.texts
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintFragment
import com.welsalia.common.module.mine.vip.service.qa.AhzyVipServiceQaFragment
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import faq.AhzyVipServiceQa
import faq.QaItemClickHandler
import com.tencent.mm.opensdk.modelpay.PayReq
import navigation.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.MineEndpoints
import standin.StandInServer

/** The membership page: goods, buying (which stays unpaid), the discount dialog on leaving; the VIP service pages. */
@RunWith(RobolectricTestRunner::class)
class MemberPageTest {
    @Before
    fun setUp() {
        // The agreement is recorded first, then the server is started, and MineEndpoints is reset
        // so its received list, which aComplaintIsSentWithItsType reads, starts with this test's
        // requests.
        com.norbetro.wnlcx.installedAndAgreed()
        StandInServer.start()
        MineEndpoints.reset()
    }

    @After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    /**
     * "年度会员" appears only once the goods have loaded, so the page is ready after this wait.
     */
    private fun member(args: Bundle? = null) = open(MemberFragment::class.java, args).also { page -> idleUntil { "年度会员" in texts(page) } }

    @Test
    fun goodsShowAndBuyingSignsInFirstThenEndsUnpaid() {
        // With device login switched off, the first tap on buy is expected to start
        // WeChatLoginActivity instead of ordering.
        AhzyLib.config.deviceLoginEnabled = false
        val page = member()
        val shown = texts(page)
        // The texts include the countdown's starting value and ¥338, the struck-through price next
        // to the annual 169.
        assertTrue(shown.containsAll(listOf("限时优惠 59:59", "1个月会员", "15", "3个月会员", "43", "年度会员", "169", "¥338", "最划算")))
        assertTrue(shown.containsAll(listOf("支付即同意《会员服务协议》", "已购买会员？登录")))
        val goods = page.supportFragmentManager.fragments.filterIsInstance<MemberFragment>().single().getViewModel()
        assertEquals("年度会员", goods.selectedGood.value!!.goodInfo.name) // the one the server marks
        clickable(page.window.decorView, "3个月会员").performClick()
        // Tapping a card moves the selection, which starts on the annual card.
        assertEquals("3个月会员", goods.selectedGood.value!!.goodInfo.name)

        page.findViewById<View>(R.id.member_buy).performClick()
        started(WeChatLoginActivity::class.java)

        // This signs in directly, and WeChatOnDevice is set up before the second tap so the pay
        // request is caught.
        kotlinx.coroutines.runBlocking { AhzyLib.deviceNumLogin { _, _, _ -> } }
        val weChat = MineScreens.WeChatOnDevice()
        Thread.sleep(600) // the button takes one click per 500 ms
        page.findViewById<View>(R.id.member_buy).performClick()
        idleUntil { weChat.requests.isNotEmpty() }
        assertTrue((weChat.requests.single() as PayReq).prepayId.startsWith("wxord")) // the order from the server
        weChat.answerPay(-2) // the user leaves WeChat's pay sheet
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the code WeChat answered with (−2). The user is still not a VIP
        // afterwards.
        assertEquals("wechat pay fail: -2", ShadowToast.getTextOfLatestToast())
        assertFalse(AhzyLib.isVip(app))
    }

    @Test
    fun leavingOffersTheDiscountOnce() {
        val page = member() // on the channel the app ships with
        page.findViewById<View>(R.id.member_back).performClick()
        // Leaving the page opens the discount dialog as a second window instead of finishing.
        idleUntil { Screens.windows().size > 1 }
        val dialog = Screens.windows().last().root
        idleUntil { "5.0元" in Screens.visibleTexts(dialog) }
        val shown = Screens.visibleTexts(dialog)
        assertTrue("5.0元" in shown) // the price from getGoodInfo
        // Waiting for the dialog's texts to change shows that its countdown is ticking.
        idleUntil { Screens.visibleTexts(dialog) != shown }
        assertNotEquals(shown, Screens.visibleTexts(dialog)) // the countdown runs
        clickable(dialog, "领取").performClick()
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<MemberFragment>().single()
        assertEquals(true, fragment.getViewModel().agreementChecked.value)
        // The getBoolean default is true, so reading false proves the claim was written to
        // preferences.
        assertFalse(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("member_is_receive", true))

        idleUntil { Screens.windows().size == 1 } // the dialog is gone
        // Each price drops by the 5.0元 discount: 15→10, 43→38, 169→164.
        idleUntil { texts(page).containsAll(listOf("10", "38", "164")) } // the cards show the reduced prices
        assertFalse(texts(page).any { it in listOf("15", "43", "169") })
        // After the throttle, a second back finishes the page because the discount has been taken,
        // so no dialog is offered again.
        Thread.sleep(600)
        page.findViewById<View>(R.id.member_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun fromTheGuideLeavingGoesToTheMainScreen() {
        // With from_guide set, leaving starts MainActivity and finishes this page.
        val page = member(Bundle().apply { putBoolean("from_guide", true) })
        page.findViewById<View>(R.id.member_back).performClick()
        started(MainActivity::class.java)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aComplaintIsSentWithItsType() {
        val page = open(AhzyVipServiceComplaintFragment::class.java)
        val fragment = page.supportFragmentManager.fragments.single() as AhzyVipServiceComplaintFragment
        // The type field opens a picker in its own window, and the chosen type is written into the
        // field with the 投诉类型 prefix.
        fragment.typeView!!.performClick()
        idleUntil { Screens.windows().size > 1 }
        clickable(Screens.windows().last().root, "服务态度").performClick()
        assertEquals("投诉类型：服务态度", fragment.typeView!!.text.toString())
        fragment.contentView!!.setText("客服一直不回复")
        clickable(page.window.decorView, "提交").performClick()
        // Submitting finishes the page after the server answers, and the toast confirms it.
        idleUntil { page.isFinishing }
        assertEquals("提交成功，将为您尽快处理", ShadowToast.getTextOfLatestToast())
        // The request body for the complaint path is parsed as JSON and must carry the chosen
        // typeName and the typed content.
        val sent = org.json.JSONObject(MineEndpoints.received.last { it.first == "/ahzy/vip/complaint" }.second)
        assertEquals("服务态度", sent.getString("typeName"))
        assertEquals("客服一直不回复", sent.getString("content"))
    }

    @Test
    fun aQuestionOpensWithItsAnswer() {
        // A bare View on the opened activity gives the click handler a context. The question item
        // is passed in directly, so no list is needed.
        val view = View(open(MemberFragment::class.java))
        QaItemClickHandler().onSharedElement(view, view, AhzyVipServiceQa("会员", "如何取消自动续费？", "在支付宝的免密支付中关闭。", null))
        // The click must start a FragmentContainerActivity for AhzyVipServiceQaFragment. follow
        // opens it, and the page must show both the question and its answer.
        val qa = follow(started(FragmentContainerActivity::class.java, AhzyVipServiceQaFragment::class.java), FragmentContainerActivity::class.java)
        assertTrue(texts(qa).containsAll(listOf("如何取消自动续费？", "在支付宝的免密支付中关闭。")))
    }
}
