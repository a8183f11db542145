package com.norbetro.wnlcx.utils

import android.app.Activity
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import picker.OnDateSelectedListener

@RunWith(RobolectricTestRunner::class)
class LuanDateWheelLayoutTest {
    /** The first screen a test opens is not the splash, so the agreement is taken as given. */
    @org.junit.Before
    fun agreed() = com.norbetro.wnlcx.installedAndAgreed()

    @org.junit.After
    fun stopKoinAfterTest() = org.koin.core.context.stopKoin()


    /** The lunar wheel lists a leap month ("闰二月", 29 days in 2023) and reports its solar date. */
    @Test
    fun leapMonthIsListedAndPicksItsSolarDate() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = LuanDateWheelLayout(activity)
        activity.setContentView(layout)
        var picked: DateLunarEntity? = null
        layout.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onDateSelected(bean: DateLunarEntity) {
                picked = bean.copy()
            }
        })
        layout.initDate(2023, 2, 1)
        val months = layout.findViewById<WheelView>(R.id.monthWheel)
        val labels = months.data.map { (it as DateLunarEntity).mLunarMoth }
        assertEquals(listOf("正月", "二月", "闰二月", "三月"), labels.take(4))
        assertEquals(13, labels.size)
        months.setCurrentPosition(2)
        val days = layout.findViewById<WheelView>(R.id.dayWheel)
        assertEquals(29, days.data.size)
        days.setCurrentPosition(0)
        ShadowLooper.idleMainLooper()
        // 闰二月初一 = 2023-03-22
        assertEquals(Triple(2023, 3, 22), picked!!.let { Triple(it.year, it.moth, it.day) })
        assertEquals("闰二月", picked!!.mLunarMoth)
    }
}
