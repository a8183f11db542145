package com.norbetro.wnlcx.module.weather

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.weather.fetch.RegionRepository
import com.norbetro.wnlcx.data.bean.Region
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

/** The weather tab shows the chosen city's weather, loaded through the envelope from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WeatherFragmentTest {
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
    fun showsTheFirstRegionsWeather() {
        StandInServer.start()
        WeatherTestSupport.koin()
        RegionRepository.saveRegions(arrayListOf(Region("320102", "玄武区"), Region.BJ))

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = WeatherFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val vm = fragment.viewModel
        idleUntil { vm.hours24.value!!.isNotEmpty() && vm.dailyForecast.value!!.second.isNotEmpty() && vm.lives.value!!.isNotEmpty() && vm.air.value!!.aqi.isNotEmpty() && vm.indexes.value!!.sunset.isNotEmpty() }

        val b = fragment.mViewBinding
        assertEquals("玄武区", b.tvCity.text.toString())
        assertEquals(24, b.rvHour.count())
        assertEquals(vm.hours24.value!![0].temp + "°", b.tvTemp.text.toString())
        // 15 days from yesterday: index 1 is today
        assertEquals(16, b.rvDay15.count())
        assertTrue(b.rvDay15.adapter is ChartDayAdapter)
        assertEquals("今天", vm.dayToday.value!!.weekEx)
        assertEquals(vm.air.value!!.aqi, b.tvAqi.text.toString())
        assertEquals(7, b.rvIdx.count())
        assertEquals(8, b.rvLive.count())

        // the list switch shows the first four days as rows
        b.tvModeList.performClick()
        idleUntil { b.rvDay15.adapter is ListDayAdapter }
        assertEquals(4, b.rvDay15.count())

        // another city chosen: the tab follows it
        RegionRepository.addRegion(Region("310000", "上海市"))
        idleUntil { b.tvCity.text.toString() == "上海市" }
        assertEquals("上海市", b.tvCity.text.toString())
    }
}
