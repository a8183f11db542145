package app.ui

import com.nlf.calendar.util.LunarUtil

/**
 * Lunar month and day names for the day cells of the auspicious-day year page (DateData.day2Ex):
 * lunarMonthNames[0] = "正月" .. [11] = "腊月", lunarDayNames[0] = "初一" .. [29] = "三十".
 */
class LunarCalendar {
    val lunarMonthNames: Array<String> = Array(12) { LunarUtil.MONTH[it + 1] + "月" }
    val lunarDayNames: Array<String> = Array(30) { LunarUtil.DAY[it + 1] }

    companion object {
        @JvmField
        var instance: LunarCalendar? = null
    }
}
