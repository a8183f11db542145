package com.norbetro.wnlcx.module.weather.day40

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.weather.fetch.RegionRepository
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.WeatherTestSupport
import com.norbetro.wnlcx.module.weather.WeatherTestSupport.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import java.util.Calendar

/** The 40-day page: the past days of the month and 30 days ahead for the chosen city, through MainApi. */
@RunWith(RobolectricTestRunner::class)
class Day40FragmentTest {
    /** The first screen a test opens is not the splash, so the agreement is taken as given. */
    @org.junit.Before
    fun agreed() = com.norbetro.wnlcx.installedAndAgreed()


    @After
    fun tearDown() = stopKoin()

    private fun RecyclerView.count(): Int {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return adapter?.itemCount ?: 0
    }

    @Test
    fun showsTheTrendOfTheChosenCity() {
        StandInServer.start()
        WeatherTestSupport.koin()
        RegionRepository.saveRegions(arrayListOf(Region("110105", "朝阳区", isLocal = true)))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Day40Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val vm = fragment.viewModel
        val b = fragment.mViewBinding
        // the lists diff off the main thread: wait for what they show, not only the view model
        idleUntil { vm.data.value != null && b.recyclerView.count() == 30 && b.rvMonth.count() == vm.monthList.value?.size }

        assertEquals("朝阳区", b.tvTitle.text.toString())
        assertEquals(7, b.rvWeek.count())
        // 30 days from today for both charts and the list
        assertEquals(30, vm.data.value!!.size)
        assertEquals("今天", vm.data.value!!.first().weekEx)
        assertEquals(30, b.recyclerView.count())
        // the month grid starts on a Sunday, so it lines up under the week names
        val first = Calendar.getInstance().apply { time = vm.monthList.value!!.first().fxDate }
        assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK))
        assertEquals(vm.monthList.value!!.size, b.rvMonth.count())
        assertTrue(vm.monthList.value!!.size >= 10)

        // touching a day in the right half: both charts' tooltips point their arrow (at the right
        // edge of the tooltip shape) at that day's column
        for (id in listOf(R.id.line_chart, R.id.rain_chart)) {
            val chart = fragment.requireView().findViewById<View>(id)
            chart.layout(0, 0, 900, 300)
            val column = chart.paddingStart + (900f - chart.paddingStart - chart.paddingEnd) / 30 * 20
            chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, column, 100f, 0))
            var shift = 0f
            chart.draw(object : Canvas(Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)) {
                override fun translate(dx: Float, dy: Float) = super.translate(dx, dy).also { shift = dx }
            })
            assertEquals(column, shift + 900, 0.5f)
        }
    }

    @Test
    fun aServerOutOfReachLeavesThePageEmpty() {
        StandInServer.start()
        WeatherTestSupport.koin()
        RegionRepository.saveRegions(arrayListOf(Region("110105", "朝阳区", isLocal = true)))
        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("wnlcx.server", "http://127.0.0.1:$closedPort")
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val fragment = Day40Fragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // the failed load ends as an error of the page, not as a crash
            idleUntil { fragment.viewModel.pageState.value?.pageStateType == 2 }
            assertEquals(2, fragment.viewModel.pageState.value?.pageStateType)
            assertEquals(0, fragment.viewModel.monthList.value!!.size)
        } finally {
            StandInServer.start()
        }
    }
}
