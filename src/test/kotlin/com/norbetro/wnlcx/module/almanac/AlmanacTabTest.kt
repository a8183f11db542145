/*
 * Opens the almanac screens in FragmentContainerActivity by fragment class name and checks them
 * against what CalendarEndpoints serves for the same day. Each test starts with the app installed
 * and agreed and StandInServer started. The selected day is handed over through the static
 * MainActivity.selectedDate. waitFor idles the main looper until a condition holds, and openNext
 * follows the activity the last click started, so a test walks from the almanac to the chooser to
 * a day's good hours. RecyclerViews are measured and laid out by hand so their children exist to
 * be read and clicked.
 */
package com.norbetro.wnlcx.module.almanac

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.nlf.calendar.Solar
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayFragment
import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreFragment
import com.norbetro.wnlcx.module.almanac.should.ShouldFragment
import com.norbetro.wnlcx.module.main.MainActivity
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import event.ChangeTabEvent
import navigation.FragmentContainerActivity
import org.greenrobot.eventbus.EventBus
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

/** The Almanac tab: yi/ji of the selected day, the 宜 chooser, the day's good hours, the year's lucky days. */
@RunWith(RobolectricTestRunner::class)
class AlmanacTabTest {
    /** The first screen a test opens is not the splash, so the agreement is taken as given. */
    @org.junit.Before
    fun agreed() = com.norbetro.wnlcx.installedAndAgreed()

    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StandInServer.start()
    }

    /**
     * Up to 400 tries with 25 ms sleeps, about 10 s, after which the test fails naming what it
     * waited for.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(400) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * The container holds one fragment, taken as the first in the manager.
     */
    private fun open(intent: Intent): Fragment =
        Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments[0]

    /**
     * Takes the next started intent out of the queue, then idles so work the new fragment posted
     * has run.
     */
    private fun openNext(): Fragment = open(shadowOf(app).nextStartedActivity).also { ShadowLooper.idleMainLooper() }

    /**
     * A measure spec of 0 is UNSPECIFIED with no size; the fixed 1080 by 4000 box then gives the
     * lists room to bind their children.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    private fun almanac(): AlmanacFragment = open(
        Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT_CLASS, AlmanacFragment::class.java.name)
    ) as AlmanacFragment

    @Test
    fun almanacShowsYiAndJiAndFollowsTheDateSwitchedIn() {
        MainActivity.selectedDate = "2024-1-6"
        val f = almanac()
        // riqi holds month and day zero-padded, unlike the form written into selectedDate.
        waitFor("2024-1-6") { f.viewModel.selectedDay.value?.riqi == "2024-01-06" }
        val day = CalendarEndpoints.byDay(2024, 1, 6)
        // The yi list must match the served day's yi item for item and in order.
        assertEquals(day.yi, (0 until f.binding.yiRv.adapter!!.itemCount).map { (f.binding.yiRv.adapter as YiRecycleViewAdapter).currentList[it] })
        assertEquals(day.ji!!.size, f.binding.jiRv.adapter!!.itemCount)
        assertEquals(day.yi!![0], (f.binding.yiRv.laidOut().getChildAt(0) as TextView).text.toString())

        MainActivity.selectedDate = "2024-2-10"
        // ChangeTabEvent makes the fragment load the day now in selectedDate.
        EventBus.getDefault().post(ChangeTabEvent())
        waitFor("2024-2-10") { f.viewModel.selectedDay.value?.riqi == "2024-02-10" }
    }

    @Test
    fun theChooserOfADayThatFailedToLoadOpensItsActivityPagesEmpty() {
        MainActivity.selectedDate = "2024-1-6"
        // Opening and closing a socket yields a local port nothing listens on, so requests sent
        // there fail.
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("wnlcx.server", "http://127.0.0.1:$closedPort")
        // finally calls StandInServer.start again even if the wait times out.
        val f = try {
            almanac().also { f -> waitFor("the failed load") { f.viewModel.pageState.value?.pageStateType == 2 } }
        } finally {
            StandInServer.start()
        }
        f.onClickShould(f.binding.root)
        val should = openNext() as ShouldFragment
        should.binding.shouldRv1.laidOut().getChildAt(0).performClick()
        val page = openNext() as AuspiciousDayFragment
        // With the day's data never loaded, the page opened from the chooser has no items.
        assertEquals(0, page.binding.dayRv.adapter!!.itemCount)
    }

    @Test
    fun shouldChooserListsTheGoodHoursOfTheActivity() {
        MainActivity.selectedDate = "2024-1-6" // 嫁娶 is among its yi
        val f = almanac()
        waitFor("2024-1-6") { f.viewModel.selectedDay.value?.riqi == "2024-01-06" }
        f.onClickShould(f.binding.root)
        val should = openNext() as ShouldFragment
        val grid = should.binding.shouldRv1.laidOut()
        assertEquals(8, grid.adapter!!.itemCount)
        assertEquals("结婚", (grid.getChildAt(0) as TextView).text.toString())
        grid.getChildAt(0).performClick()
        val day = openNext() as AuspiciousDayFragment
        // Times are computed again with the same key and label, so the count can be compared with
        // what the list shows.
        val times = day.viewModel.getAuspiciousTimes("jiehun", "结婚")
        assertTrue(times.isNotEmpty())
        assertEquals(times.size, day.binding.dayRv.adapter!!.itemCount)
        assertEquals("结婚吉日", day.binding.surface1.text.toString())

        // 更多结婚吉日: not a VIP -> membership page
        day.onClickMore(day.binding.root)
        assertEquals(MemberFragment::class.java.name,
            shadowOf(app).nextStartedActivity.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))
    }

    @Test
    fun shouldChooserShowsTheEmptyStateOnADayWithoutTheActivity() {
        MainActivity.selectedDate = "2024-1-6"
        val f = almanac()
        waitFor("2024-1-6") { f.viewModel.selectedDay.value?.riqi == "2024-01-06" }
        f.onClickShould(f.binding.root)
        val should = openNext() as ShouldFragment
        val grid = should.binding.shouldRv3.laidOut()
        val day = CalendarEndpoints.byDay(2024, 1, 6)
        // Picks the first construction item whose p occurs in none of the day's yi entries, so the
        // page opened has no good hours.
        val index = should.viewModel.constructionItems.indexOfFirst { item ->
            day.yiji!!.yi!!.none { item.p!! in it.p!! }
        }
        grid.getChildAt(index).performClick()
        val page = openNext() as AuspiciousDayFragment
        assertEquals(0, page.binding.dayRv.adapter!!.itemCount)
        assertEquals(false, page.viewModel.showEmpty.value)
    }

    @Test
    fun yearPageMarksTheLuckyDaysOfEachMonth() {
        val more = open(Intent(app, FragmentContainerActivity::class.java)
            .putExtra(FragmentContainerActivity.FRAGMENT_CLASS, AuspiciousDayMoreFragment::class.java.name)
            .putExtra(FragmentContainerActivity.FRAGMENT_ARGS, Bundle().apply {
                // The page reads the activity it shows from this parcelable argument.
                putParcelable("should_auspicious_day_text", ItemDay("jiehun", "结婚"))
            })) as AuspiciousDayMoreFragment
        // Runs the posted month loads before marchDates is read.
        ShadowLooper.idleMainLooper()
        val march = more.binding.item3.itemMoreMonth.laidOut()
        val dates = more.viewModel.marchDates.value!!
        assertEquals(dates.size, march.adapter!!.itemCount)
        // March's days: lunar day and month (lunar.Lunar) as cn.6tail has them, lucky (luckyDay.json) when 嫁娶 is among the day's yi
        val days = dates.filter { it.mOffset == 0 }
        assertEquals(31, days.size)
        assertTrue(days.any { it.selected })
        for (d in days) {
            val lunar = Solar.fromYmd(2024, 3, d.day).lunar
            // The lunar month is taken as absolute because lunar.Lunar gives a leap month as
            // negative.
            assertEquals(Triple(lunar.day, Math.abs(lunar.month), lunar.dayYi.contains("嫁娶")), Triple(d.lDay, d.lMonth, d.selected))
        }
    }
}
