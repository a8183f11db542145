package com.norbetro.wnlcx.module.almanac

import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.CalendarEndpoints

@RunWith(RobolectricTestRunner::class)
class AuspiciousRulesTest {
    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** getAuspiciousTimes: the good hours (jx "1") of a day whose yi serves the activity, none otherwise. */
    @Test
    fun auspiciousTimesAreTheGoodHoursOfAMatchingDay() {
        // 2024-01-06: 嫁娶 is among the day's yi
        val day = CalendarEndpoints.byDay(2024, 1, 6)
        assertTrue(day.yi!!.contains("嫁娶"))
        val vm = AuspiciousDayViewModel(app, Bundle().apply {
            putParcelable("should_auspicious_day", day)
            putParcelable("should_auspicious_day_text", ItemDay("jiehun", "结婚"))
        })
        val times = vm.getAuspiciousTimes("jiehun", "结婚")
        val good = day.shichen!!.jx!!.indices.filter { day.shichen!!.jx!![it] == "1" }
        assertEquals(good.map { vm.timeRanges[it] }, times.map { it.time })
        assertEquals(good.map { day.shichen!!.shi!![it] }, times.map { it.shi })
        // 搬家 is served by two of the day's yi (移徙, 入宅): its good hours are still listed once each
        assertEquals(good.map { vm.timeRanges[it] }, vm.getAuspiciousTimes("banjia", "搬家").map { it.time })
        assertTrue(vm.getAuspiciousTimes("libei", "立碑").isEmpty() || day.yi!!.contains("立碑"))
    }
}
