/*
 * Runs the real start path with MyApplication against StandInServer, which is started once for the
 * class. The path covers SplashActivity, the agreement dialog, the guide, MainActivity, the
 * hot-launch splash and the test channel's config dialog. Before each test the package is marked
 * as installed but not agreed. settle advances the main looper in 100 ms steps with short real
 * sleeps until a condition holds or a wall-clock deadline passes, so replies from network threads
 * reach the UI. Results are read from Prefs, AdOptionUtil, queued intents and views. The last test
 * restarts the application by hand to see the channel choice kept.
 */
package com.norbetro.wnlcx

import ad.manager.AdOptionUtil
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.pay.AhzyLib
import com.norbetro.wnlcx.module.calendar.CalenderFragment
import com.norbetro.wnlcx.module.compass.CompassFragment
import com.norbetro.wnlcx.module.main.MainActivity
import com.norbetro.wnlcx.module.splash.SplashActivity
import com.norbetro.wnlcx.module.splash.SplashFragment
import com.rainy.dialog.CommonBindDialog
import event.SwitchTabEvent
import navigation.FragmentContainerActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.Prefs
import standin.StandInServer

/** The program's start, through its own classes, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StandInServer.start()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    @Before
    fun signed() {
        // Only installation is set up here, so cold-start tests still see the agreement dialog
        // unless a test writes sp_is_agreement itself.
        installed()
    }

    /**
     * The loop body runs at least once; with the default condition it always runs until the
     * deadline, which is real time, not looper time.
     */
    private fun settle(seconds: Long = 10, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + seconds * 1000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        } while (!until() && System.currentTimeMillis() < end)
    }

    /**
     * Takes the newest dialog Robolectric recorded; the cast throws if that one is not an
     * AlertDialog.
     */
    private fun agreementDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun coldStartShowsTheAgreementAndAgreeingOpensTheNextScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.progressBar).visibility)
        assertTrue(agreementDialog().isShowing)
        // While the dialog is open the agreement flag stays unset.
        assertFalse(Prefs.getBoolean(app, "sp_is_agreement", false))

        agreementDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until some activity start is queued, up to the default 10 s; peek leaves the
        // intent in the queue for the read below.
        settle { shadowOf(app).peekNextStartedActivity() != null }

        assertTrue(Prefs.getBoolean(app, "sp_is_agreement", false))
        // Agreeing also fetched the ad config, and its status is the one StandInServer answers.
        assertEquals("ADVERTISING", AdOptionUtil.adOptionInfo?.appStatus)
        // first launch with splash_lead on: the guide
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, next.component!!.className)
        assertEquals(SplashFragment::class.java.name, next.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun theSplashLeftForAMomentStillMovesOnWhenItsCountdownEnds() {
        // the agreement is left open, so nothing but the countdown moves the splash on
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Taking the splash through stop and back to resume must leave its countdown running; the
        // wait below shows it still finishes.
        splash.pause().stop()
        splash.restart().start().resume()
        settle(15) { splash.get().isFinishing } // the countdown runs 10 s
        assertTrue(splash.get().isFinishing)
    }

    @Test
    fun disagreeingLeaves() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        agreementDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Idling runs whatever the negative button posted, so finishing can be checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertFalse(Prefs.getBoolean(app, "sp_is_agreement", false))
    }

    @Test
    fun theGuideShowsThreePicturesThenTheMembershipPage() {
        // Agreement is given up front so the guide opens without the dialog.
        Prefs.putBoolean(app, "sp_is_agreement", true)
        val intent = Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT_CLASS, SplashFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single() as SplashFragment
        // oPicResource holds the resource id of the picture shown; each accepted click moves it to
        // the next one.
        assertEquals(2131232004, fragment.viewModel.oPicResource.value)
        val button = activity.findViewById<View>(R.id.splashBtn)
        button.performClick()
        settle()
        assertEquals(2131232005, fragment.viewModel.oPicResource.value)
        Thread.sleep(600) // the button takes one click per 500 ms
        button.performClick()
        settle()
        assertEquals(2131232006, fragment.viewModel.oPicResource.value)
        Thread.sleep(600)
        button.performClick()
        // The third click goes past the last picture and starts the membership page, with
        // from_guide set in its fragment args.
        val member = shadowOf(app).nextStartedActivity
        assertTrue(member.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS)!!.endsWith("MemberFragment"))
        assertTrue(member.getBundleExtra(FragmentContainerActivity.FRAGMENT_ARGS)!!.getBoolean("from_guide"))
    }

    @Test
    fun theMainScreenHasFourTabsAndSwitchesOnRequest() {
        Prefs.putBoolean(app, "sp_is_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // Starting the main screen stores a region list in Prefs, loaded during the settle above.
        assertNotNull(Prefs.get(app, "region_list", null))
        // The tab indicators are found in tabWidget only because RealTabHost lets the real TabHost
        // code run.
        val tabs = main.mViewBinding.tabHost.tabWidget
        assertEquals(4, tabs.tabCount)
        assertEquals(listOf("日历", "黄历", "罗盘", "天气"),
            (0 until 4).map { tabs.getChildTabViewAt(it).findViewById<TextView>(R.id.viewMainTab_tv_tabName).text.toString() })
        // Tab fragments are tagged with their index as a string.
        assertTrue(main.supportFragmentManager.findFragmentByTag("0") is CalenderFragment)

        main.mViewBinding.tabHost.currentTab = 2
        settle()
        val compass = main.supportFragmentManager.findFragmentByTag("2")
        assertTrue(compass is CompassFragment && compass.isVisible)
        // Switching tabs hides the previous fragment instead of removing it, so tag 0 is still
        // found.
        assertTrue(main.supportFragmentManager.findFragmentByTag("0")!!.isHidden)

        // A SwitchTabEvent moves to tab 1 and stores its time in MainActivity.selectedDate.
        EventBus.getDefault().post(SwitchTabEvent(time = "2024-5-1"))
        settle()
        assertEquals(1, main.mViewBinding.tabHost.currentTab)
        assertEquals("2024-5-1", MainActivity.selectedDate)
    }

    @Test
    fun backInFrontAfterTheBackgroundTimeShowsTheSplashAgain() {
        Prefs.putBoolean(app, "sp_is_agreement", true)
        // Runs the post-agreement start work directly and waits until AdOptionUtil has its config
        // before the main screen is built.
        app.afterAgreePolicy {}
        settle { AdOptionUtil.adOptionInfo != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops the intents queued so far, so the next one read is the one started on resume.
        shadowOf(app).clearNextStartedActivities()
        main.pause()
        // Only the looper time of the pause itself is used here; the background time is set by
        // hand below.
        settle() // the pause counts once 500 ms pass without a resume
        // Moves the background time 60 000 ms back, so the time away counts as long enough to show
        // the splash again.
        app.lastBackgroundTime = System.currentTimeMillis() - 60_000
        main.resume()
        val hot = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, hot.component!!.className)
        assertTrue(hot.getBooleanExtra("hot_launch", false))

        // The splash is built from the started intent, so it carries hot_launch; navigateNext then
        // finishes it without starting another activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, hot).setup().get()
        splash.navigateNext()
        assertTrue(splash.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun theTestChannelAsksForItsConfigBeforeTheAgreementAndItsRequestsCarryTheChosenChannel() {
        // Writes the channel name into the app's metadata, where getChannelName reads it back.
        channel("test")
        assertEquals("test", AhzyLib.getChannelName(app))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        // The config dialog is a CommonBindDialog fragment on the splash; single() fails if none
        // or several are shown.
        val config = (splash as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CommonBindDialog<*>>().single()
        val root = config.requireView()
        val options = listOf(R.id.rg_channel, R.id.rg_app_state).map { root.findViewById<RadioGroup>(it) }
            .flatMap { group -> (0 until group.childCount).map { group.getChildAt(it) } }
        // Nine radio buttons across the channel and app state groups together.
        assertEquals(9, options.size)
        options.forEach { // each shows whole, so it can be tapped
            val shown = Rect()
            // The visible rect equals the view's full size only when nothing clips it, and a zero
            // width would hide a missing layout.
            assertTrue(it.getGlobalVisibleRect(shown) && shown.width() == it.width && it.width > 0 && shown.height() == it.height)
        }
        root.findViewById<RadioButton>(R.id.rb_channel_oppo).performClick()
        root.findViewById<RadioButton>(R.id.rb_app_state_audit).performClick()
        root.findViewById<View>(R.id.tv_confirm).performClick()
        settle()
        // The audit choice ends up as AUDITING in AhzyConfig.testConfig.
        assertEquals("AUDITING", AhzyLib.config.testConfig?.appState)
        // Only requests from here on are checked, so device logins made before the choice do not
        // count.
        val sent = StandInServer.requests.size
        fun deviceLoginAsOppo() = StandInServer.requests.drop(sent).any {
            // A device login counts only if its JSON body names the chosen channel in
            // channel_name.
            it.path == "/ahzy/login/device" && org.json.JSONObject(it.body.clone().readUtf8()).getString("channel_name") == "oppo"
        }
        agreementDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { deviceLoginAsOppo() }
        assertTrue(deviceLoginAsOppo())

        // the next start reads the choice back
        org.koin.core.context.stopKoin()
        // A by-hand restart: koin is stopped, and the app's EventBus subscription is dropped,
        // because EventBus throws if the same subscriber registers twice. Then onCreate runs
        // again.
        EventBus.getDefault().unregister(app)
        app.onCreate()
        // The test config comes back after the restart, so the choice was stored and read again at
        // start.
        assertEquals("AUDITING", AhzyLib.config.testConfig?.appState)
        val restarted = StandInServer.requests.size
        // Update checks also carry the chosen channel, here as the channel query parameter.
        kotlinx.coroutines.runBlocking { AhzyLib.fetchUpdateInfo(app) }
        assertTrue(StandInServer.requests.drop(restarted).any {
            it.requestUrl!!.encodedPath == "/ahzy/app/update" && it.requestUrl!!.queryParameter("channel") == "oppo"
        })
    }
}
