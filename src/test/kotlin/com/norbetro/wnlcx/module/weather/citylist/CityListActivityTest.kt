package com.norbetro.wnlcx.module.weather.citylist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.weather.fetch.RegionRepository
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import com.norbetro.wnlcx.module.weather.citylist.city.CityActivity
import com.norbetro.wnlcx.module.weather.WeatherTestSupport
import com.norbetro.wnlcx.module.weather.WeatherTestSupport.idleUntil
import navigation.FragmentContainerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The city list: each saved city with its weather; edit mode deletes (never the last); a tap picks the shown city. */
@RunWith(RobolectricTestRunner::class)
class CityListActivityTest {
    /** The first screen a test opens is not the splash, so the agreement is taken as given. */
    @org.junit.Before
    fun agreed() = com.norbetro.wnlcx.installedAndAgreed()


    @After
    fun tearDown() = stopKoin()

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun codes() = RegionRepository.regions.value.map { it.code }

    @Test
    fun deletesInEditModeAndSelectsOtherwise() {
        StandInServer.start()
        WeatherTestSupport.koin()
        RegionRepository.saveRegions(arrayListOf(Region.BJ, Region("310000", "上海市")))
        val activity = Robolectric.buildActivity(CityListActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        val vm = activity.createViewModel()
        idleUntil { vm.regionHours.value!!.all { it.second != null } }
        // the list's diff runs off the main thread: wait until the row shows the loaded weather
        idleUntil { list.row(1).findViewById<android.widget.TextView>(R.id.tv_temp).text.toString() == vm.regionHours.value!![1].second!!.tempEx }
        // each row carries its city's current weather
        assertEquals("上海市", list.row(1).findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        assertEquals(vm.regionHours.value!![1].second!!.tempEx, list.row(1).findViewById<android.widget.TextView>(R.id.tv_temp).text.toString())

        // edit mode: a tap deletes, but the last city stays
        activity.findViewById<View>(R.id.tv_edit).performClick()
        idleUntil { vm.isEdit.value == true }
        list.row(1).performClick()
        assertEquals(listOf("110000"), codes())
        idleUntil { list.adapter!!.itemCount == 1 }
        list.row(0).performClick()
        assertEquals(listOf("110000"), codes())
        assertFalse(activity.isFinishing)

        // normal mode: a tap makes the city the shown one (first) and closes the list
        RegionRepository.saveRegions(arrayListOf(Region.BJ, Region("310000", "上海市")))
        Thread.sleep(600) // the edit switch takes one click per half second
        activity.findViewById<View>(R.id.tv_edit).performClick()
        idleUntil { vm.isEdit.value == false && list.adapter!!.itemCount == 2 }
        list.row(1).performClick()
        assertEquals(listOf("310000", "110000"), codes())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCityWithoutCodeIsListedAndTheListStillFollowsLaterCities() {
        StandInServer.start()
        WeatherTestSupport.koin()
        RegionRepository.saveRegions(arrayListOf(Region.BJ))
        val activity = Robolectric.buildActivity(CityListActivity::class.java).setup().get()
        val vm = activity.createViewModel()
        idleUntil { vm.regionHours.value!!.size == 1 }
        RegionRepository.addRegion(Region(null, "朝阳区"))
        idleUntil { vm.regionHours.value!!.size == 2 }
        RegionRepository.addRegion(Region("310000", "上海市"))
        idleUntil { vm.regionHours.value!!.size == 3 }
        assertEquals(listOf("310000", null, "110000"), vm.regionHours.value!!.map { it.first.code })
    }

    @Test
    fun addingACityOpensMembershipUnlessAMember() {
        StandInServer.start()
        WeatherTestSupport.koin()
        RegionRepository.saveRegions(arrayListOf(Region.BJ))
        val activity = Robolectric.buildActivity(CityListActivity::class.java).setup().get()

        activity.findViewById<View>(R.id.tv_add).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, intent.component!!.className)
        assertEquals(MemberFragment::class.java.name, intent.getStringExtra(FragmentContainerActivity.FRAGMENT_CLASS))

        // a member (as the server says after sign-in) picks the city
        kotlinx.coroutines.runBlocking {
            app.pay.AhzyLib.deviceNumLogin { _, user, _ -> standin.MineEndpoints.setVip(user!!.packetId, true) }
            app.pay.AhzyLib.queryUserInfo(activity)
        }
        Thread.sleep(600) // past the click throttle (500 ms)
        activity.findViewById<View>(R.id.tv_add).performClick()
        assertEquals(CityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
