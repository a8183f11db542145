package com.norbetro.wnlcx.module.weather.citylist.city

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The city data of assets/xzqh.txt as CityViewModel reads it, and the search over it. */
@RunWith(RobolectricTestRunner::class)
class CityViewModelTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()


    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun readsTheTreeAndSearchesByName() {
        val vm = CityViewModel(ApplicationProvider.getApplicationContext<Application>())
        idleUntil { !vm.cities.value.isNullOrEmpty() }

        // the hot cities, found at province or city level, stand as picks without children
        assertEquals(listOf("北京市", "上海市", "广州市", "深圳市", "南京市", "杭州市", "武汉市", "苏州市"), vm.provinces.value!!.map { it.name })
        assertTrue(vm.provinces.value!!.all { it.list == null && it.code != null })
        // a province with city headers: province -> city -> district; it is no pick itself
        val jiangsu = vm.cities.value!!.first { it.name == "江苏省" }
        assertNull(jiangsu.code)
        val nanjing = jiangsu.list!!.first { it.name == "南京市" }
        assertEquals("320100", nanjing.code)
        assertEquals("玄武区", nanjing.list!!.first().name)
        assertEquals("320102", nanjing.list!!.first().code)
        assertEquals("玄武区・南京市・江苏省・中国", nanjing.list!!.first().nameEx)
        // a municipality lists its districts directly and is a pick itself
        assertEquals("110000", vm.cities.value!!.first { it.name == "北京市" }.code)

        vm.queryFlow.value = "朝阳"
        idleUntil { vm.searchResults.value != null }
        val hits = vm.searchResults.value!!
        assertEquals(setOf("110105", "211300"), hits.map { it.second.code }.toSet())
        assertTrue(hits.all { it.first == "朝阳" })

        vm.queryFlow.value = " "
        idleUntil { vm.searchResults.value == null }
        assertNull(vm.searchResults.value)
    }
}
