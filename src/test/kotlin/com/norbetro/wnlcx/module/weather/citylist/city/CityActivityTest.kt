/*
 * Checks the add-city screen under Robolectric: drilling down from province to city to district,
 * searching by name, and taking the located district. Each test goes through start, which sets up
 * Koin and a saved list holding only Region.BJ, then builds CityActivity. Rows are found and
 * clicked by the text in their tv_name. The outcome is read from the front of
 * RegionRepository.regions, where a pick is placed before the activity finishes.
 */
package com.norbetro.wnlcx.module.weather.citylist.city

import android.view.View
import android.widget.TextView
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

/** Adding a city: drill down province -> city -> district, search by name, or take the located city. */
@RunWith(RobolectricTestRunner::class)
class CityActivityTest {
    /** The first screen a test opens is not the splash, so the agreement is taken as given. */
    @org.junit.Before
    fun agreed() = com.norbetro.wnlcx.installedAndAgreed()


    @After
    fun tearDown() {
        // The location property set by the locating test is cleared so that later tests build the
        // screen without it.
        System.clearProperty("wnlcx.location")
        stopKoin()
    }

    private fun RecyclerView.names(): List<String> {
        // A 20000-pixel-tall layout gives every row a view holder, so the !! on each holder holds.
        measure(0, 0); layout(0, 0, 1080, 20000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString() }
    }

    /**
     * Clicks the first row whose name equals name or starts with name followed by "・", so
     * click("南京市") also matches a row reading "南京市・…". Rows without a holder are skipped, and if
     * nothing matches the test fails with "not listed".
     */
    private fun RecyclerView.click(name: String) {
        measure(0, 0); layout(0, 0, 1080, 20000)
        val adapter = adapter!!
        for (i in 0 until adapter.itemCount) {
            val holder = findViewHolderForAdapterPosition(i) ?: continue
            val text = holder.itemView.findViewById<TextView>(R.id.tv_name).text.toString()
            if (text == name || text.startsWith("$name・")) {
                holder.itemView.performClick()
                return
            }
        }
        error("$name not listed")
    }

    private fun start(): CityActivity {
        // Koin, the saved region and the hasRegions flag are all set before CityActivity is built.
        WeatherTestSupport.koin()
        RegionRepository.saveRegions(arrayListOf(Region.BJ))
        RegionRepository.hasRegions.value = true
        return Robolectric.buildActivity(CityActivity::class.java).setup().get()
    }

    @Test
    fun drillsDownToADistrictAndShowsIt() {
        val activity = start()
        val b = activity.binding
        // The test waits for all eight hot cities and a loaded province list before the first
        // click.
        idleUntil { b.rvHot.adapter!!.itemCount == 8 && b.rvProvince.adapter!!.itemCount > 0 }
        // the hot cities, found at province or city level; a municipality is a pick itself
        assertEquals(listOf("北京市", "上海市", "广州市", "深圳市", "南京市", "杭州市", "武汉市", "苏州市"), b.rvHot.names())
        // The municipality appears at province level under code 110000, the same code as
        // Region.BJ.
        assertEquals("110000", activity.getViewModel().provinces.value!!.first { it.name == "北京市" }.code)

        b.rvProvince.click("江苏省")
        // Picking the province lists its 13 cities in rvRegion, and picking one of those lists its
        // 11 districts.
        idleUntil { b.rvRegion.visibility == View.VISIBLE && b.rvRegion.adapter!!.itemCount == 13 }
        assertEquals(13, b.rvRegion.adapter!!.itemCount)
        b.rvRegion.click("南京市")
        idleUntil { b.rvRegion.adapter!!.itemCount == 11 }
        // back leaves the drill-down before it leaves the page
        activity.onBackPressed()
        idleUntil { b.rvProvince.visibility == View.VISIBLE }
        assertTrue(!activity.isFinishing)

        // The drill-down starts over from the province list, since back has left it.
        b.rvProvince.click("江苏省")
        idleUntil { b.rvRegion.visibility == View.VISIBLE }
        b.rvRegion.click("南京市")
        idleUntil { b.rvRegion.adapter!!.itemCount == 11 }
        b.rvRegion.click("玄武区")
        // The saved region's suffix is blanked first, so only the code and name are compared.
        assertEquals(Region("320102", "玄武区"), RegionRepository.regions.value.first().copy(suffix = ""))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchesByNameAndPicksAHit() {
        val activity = start()
        val b = activity.binding
        // Search needs only the province list to be loaded.
        idleUntil { !activity.getViewModel().provinces.value.isNullOrEmpty() }

        b.etSearch.setText("苏州")
        idleUntil { b.rvQuery.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.scroll.visibility)
        // a blank search shows the lists again
        b.etSearch.setText(" ")
        idleUntil { b.scroll.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.rvQuery.visibility)
        b.etSearch.setText("苏州")
        idleUntil { b.rvQuery.visibility == View.VISIBLE }
        b.rvQuery.click("苏州市")
        // Picking the hit for the city puts code 320500 at the front of the list.
        assertEquals("320500", RegionRepository.regions.value.first().code)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun locatesAndPicksTheLocatedDistrict() {
        // The screen reads its location from this comma-separated property, whose first two fields
        // are the code and the name it shows.
        System.setProperty("wnlcx.location", "110105,朝阳区,39.92,116.44")
        val activity = start()
        idleUntil { activity.binding.tvLocation.text.toString() == "朝阳区" }

        activity.binding.tvLocation.performClick()
        // The located pick is saved with isLocal set to true and placed ahead of BJ, which stays
        // second.
        assertEquals(Region("110105", "朝阳区", isLocal = true), RegionRepository.regions.value.first())
        assertEquals(listOf("110105", "110000"), RegionRepository.regions.value.map { it.code })
        assertTrue(activity.isFinishing)
    }
}
