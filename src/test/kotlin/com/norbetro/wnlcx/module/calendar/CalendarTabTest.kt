/*
 * Drives the Calendar tab under Robolectric inside FragmentContainerActivity, with StandInServer
 * answering requests and CalendarEndpoints supplying the expected day data. Most tests open
 * CalenderFragment, then poll with waitFor until the view model's dayData holds the wanted day,
 * and call quiet before interacting so a late response cannot replace the day under test. setUp
 * and tearDown set and clear the holiday year and the cached HolidayDataBase instance, so no state
 * carries into the next test. Started activities are read from Robolectric shadows, and EventBus
 * posts are caught by SwitchTabRecorder.
 */
package com.norbetro.wnlcx.module.calendar

import ad.manager.AdOptionInfo
import ad.manager.AdOptionUtil
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.nlf.calendar.util.HolidayUtil
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.db.HolidayDataBase
import com.norbetro.wnlcx.module.calendar.hour.HourFragment
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import com.norbetro.wnlcx.utils.LuanDateWheelLayout
import event.SwitchTabEvent
import kotlinx.coroutines.runBlocking
import navigation.FragmentContainerActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.CalendarEndpoints
import standin.StandInServer

/** The Calendar tab: month grid, day details from the server, holidays, date picker, hour page, details. */
@RunWith(RobolectricTestRunner::class)
class CalendarTabTest {
    /** The first screen a test opens is not the splash, so the agreement is taken as given. */
    @org.junit.Before
    fun agreed() = com.norbetro.wnlcx.installedAndAgreed()

    /**
     * Koin's context is process-wide, so it has to be stopped after each test; otherwise the next
     * test's start-up would find it already started.
     */
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // The server has to be up before any fragment opens, because the fragment starts loading
        // its day as soon as it is created.
        StandInServer.start()
        // This sets the year whose holidays holidaysAreMarkedAndStored counts through
        // HolidayUtil.getHolidays.
        CalendarEndpoints.holidayYear = 2023
    }

    @After
    fun tearDown() {
        CalendarEndpoints.holidayYear = null
        // Dropping the cached instance keeps the next test from reusing this test's holiday
        // database.
        HolidayDataBase.instance = null
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // The condition is checked after each idle and before each sleep, so one that is already
        // true returns after a single pass. Up to 400 passes of 25 ms give about ten seconds of
        // sleep before the AssertionError names what never happened.
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /** Waits until the stand-in server has heard no new request for half a second (the day loads in flight have landed). */
    private fun quiet() {
        // Starting at -1 forces at least one round. Each round idles for ten steps of 50 ms and
        // then compares requestCount. For example, a count of 3 that grows to 5 during a round
        // causes another round, and the loop ends only after a round in which the count stays the
        // same.
        var count = -1
        while (count != StandInServer.requestCount) {
            count = StandInServer.requestCount
            repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        }
    }

    /**
     * setup() takes the activity to resumed. The first fragment in its manager is the one named by
     * the FRAGMENT_CLASS extra.
     */
    private fun open(intent: Intent): Fragment =
        Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments[0]

    private fun calendar(): CalenderFragment = open(
        Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT_CLASS, CalenderFragment::class.java.name)
    ) as CalenderFragment

    /**
     * nextStartedActivity removes the intent it returns, so each call reads the next started
     * activity. If nothing was started it returns null, and getStringExtra then throws.
     */
    private fun nextFragmentClass() = shadowOf(app).nextStartedActivity.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS)

    /** The cell of [day] in the shown month, found in the grid as a user finds it: its number, not faded. */
    private fun CalenderFragment.cell(day: Int): TextView {
        val grid = binding.calendarView
        // Child 0 of the grid is skipped, and every other child is read as a row of TextViews. The
        // "\n" after the number keeps day 1 from matching "11\n…", and alpha 1 leaves out the
        // faded days of neighbouring months. single() fails if no cell matches or if more than one
        // does.
        return (1 until grid.childCount).map { grid.getChildAt(it) as ViewGroup }
            .flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) as TextView } }
            .single { it.alpha == 1f && it.text.startsWith("$day\n") }
    }

    @Test
    fun tappedDayShowsItsAlmanacFromTheServer() {
        val f = calendar()
        waitFor("today's day") { f.viewModel.dayData.value != null }
        quiet()
        // The calendar first scrolls to the target month and waits for that day to land, so the
        // click on the neighbouring cell is the only change of day still pending.
        f.binding.calendarView.scrollToCalendar(2024, 2, 10, true)
        waitFor("2024-2-10") { f.viewModel.dayData.value?.riqi == "2024-02-10" }
        f.cell(11).performClick()
        waitFor("2024-2-11") { f.viewModel.dayData.value?.riqi == "2024-02-11" }
        // The expected values come from the same CalendarEndpoints data the server answers with;
        // the lunar line is fixed text.
        val day = CalendarEndpoints.byDay(2024, 2, 11)
        assertEquals(day.ganzhi, f.binding.calenderDetailsTv2.text.toString())
        assertEquals("正月初二", f.binding.calenderDetailsTv1.text.toString())
        assertEquals("2024年2月11日", f.binding.calenderDetailsTv3.text.toString())
        // The luck line is shown as the first two luoshu entries joined with no separator.
        assertEquals(day.luoshu!![0] + day.luoshu!![1], f.binding.goodOrIllLuckTv2.text.toString())
    }

    @Test
    fun holidaysAreMarkedAndStored() {
        val f = calendar()
        val expected = HolidayUtil.getHolidays(2023).size
        // Each poll runs a blocking DAO query. While the database instance is still null, the size
        // is null and the poll keeps waiting.
        waitFor("stored holidays") { runBlocking { HolidayDataBase.instance?.holidayDao?.getAllHolidays()?.size } == expected }
        f.binding.calendarView.scrollToCalendar(2023, 10, 2, true)
        assertTrue(f.cell(2).text.endsWith("休"))
        // 2023-10-07 is a make-up work day: stored, not marked
        assertTrue(!f.cell(7).text.endsWith("休"))
    }

    @Test
    fun datePickerScrollsToTheChosenLunarDate() {
        val f = calendar()
        waitFor("today's day") { f.viewModel.dayData.value != null }
        quiet()
        // Child 1 of the top bar opens the date picker. The idle lets the dialog fragment attach,
        // and it is then the last fragment of the parent manager.
        f.binding.topLl.getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()
        val root = (f.parentFragmentManager.fragments.last() as DialogFragment).requireDialog().window!!.decorView
        root.findViewById<View>(R.id.ll2).performClick()
        val wheels = root.findViewById<LuanDateWheelLayout>(R.id.luanWheelLayout)
        // The year wheel counts from 1901, so the target year is at position 122 (2023 − 1901).
        wheels.findViewById<WheelView>(R.id.yearWheel).setCurrentPosition(2023 - 1901)
        wheels.findViewById<WheelView>(R.id.monthWheel).setCurrentPosition(2) // 闰二月
        wheels.findViewById<WheelView>(R.id.dayWheel).setCurrentPosition(0)
        ShadowLooper.idleMainLooper()
        root.findViewById<View>(R.id.btnConfirm).performClick()
        // The lunar choice is checked through the solar riqi it resolves to and through the lunar
        // text shown for it.
        waitFor("2023-3-22") { f.viewModel.dayData.value?.riqi == "2023-03-22" }
        assertEquals("闰二月初一", f.binding.calenderDetailsTv1.text.toString())
    }

    @Test
    fun hourPageShowsTheTwelveShichen() {
        val f = calendar()
        waitFor("today's day") { f.viewModel.dayData.value != null }
        quiet()
        // The icon starts an activity instead of switching in place, so the started intent is
        // opened to get the HourFragment.
        f.binding.calenderTopIc1.performClick()
        val intent = shadowOf(app).nextStartedActivity
        val hour = open(intent) as HourFragment
        ShadowLooper.idleMainLooper()
        val shichen = f.viewModel.dayData.value!!.shichen!!
        val text = hour.binding.wuHour.text.toString()
        // The test relies on index 6 of shi and jx being the 午 hour. A jx of "1" shows 吉, and any
        // other value shows 凶.
        assertTrue(text, text.startsWith("午时 " + shichen.shi!![6] + " " + (if (shichen.jx!![6] == "1") "吉" else "凶")))
    }

    @Test
    fun avatarOpensMineAndDetailsOpenMembershipUnlessVipOrInReview() {
        val f = calendar()
        waitFor("today's day") { f.viewModel.dayData.value != null }
        quiet()
        // the avatar at the top opens the Mine page
        f.requireView().findViewById<android.view.ViewGroup>(R.id.topLl).getChildAt(0).performClick()
        assertEquals(com.norbetro.wnlcx.module.mine.MineFragment::class.java.name, nextFragmentClass())
        // Without this wait, the second click would fall inside the throttle window and be
        // dropped, so no activity would start.
        Thread.sleep(600) // past the click throttle (500 ms)
        f.binding.calenderContentLl.getChildAt(0).performClick()
        assertEquals(MemberFragment::class.java.name, nextFragmentClass())

        val subscriber = SwitchTabRecorder()
        val posted = subscriber.posted
        // The recorder is registered before the review-mode click, because the event is posted
        // during performClick.
        EventBus.getDefault().register(subscriber)
        Thread.sleep(600) // past the click throttle (500 ms)
        AdOptionUtil.adOptionInfo = AdOptionInfo("AUDITING")
        // The finally block restores the global adOptionInfo and unregisters the recorder even if
        // the click throws, so later tests do not run in review mode.
        try {
            f.binding.calenderContentLl.getChildAt(0).performClick()
        } finally {
            AdOptionUtil.adOptionInfo = null
            EventBus.getDefault().unregister(subscriber)
        }
        // In review mode, exactly one SwitchTabEvent to position 1 is posted, carrying the view
        // model's current date text.
        assertEquals(1, posted.single().position)
        assertEquals(f.viewModel.dateText.get(), posted.single().time)
    }
}

class SwitchTabRecorder {
    val posted = ArrayList<SwitchTabEvent>()

    @Subscribe
    fun on(event: SwitchTabEvent) {
        posted.add(event)
    }
}
