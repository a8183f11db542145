/*
 * Holds one calendar cell, with its Gregorian timestamp, day and month, lunar month and day,
 * offset and selection flag, plus display text for both calendars.
 */
package com.norbetro.wnlcx.data.bean

import app.ui.LunarCalendar

data class DateData(
    var ts: Long = 0,//公历时间戳
    var day: Int = 0,
    var lMonth: Int = 0,//农历 月
    var lDay: Int = 0,
    var month: Int = 0,//公历 月
    var mOffset: Int = 0,
    var selected: Boolean = false
) {
    val day2Ex: String
        get() {
            // Creates the shared LunarCalendar on first use, and checks again inside the lock so
            // two threads cannot both create it.
            if (LunarCalendar.instance == null) {
                synchronized(LunarCalendar::class.java) {
                    if (LunarCalendar.instance == null) {
                        LunarCalendar.instance = LunarCalendar()
                    }
                }
            }
            // 初一显示月份名，其余显示日名
            return LunarCalendar.instance!!.run {
                // For example, lMonth 3 with lDay 1 gives lunarMonthNames[2], and lDay 15 gives
                // lunarDayNames[14].
                if (lDay == 1) {
                    lunarMonthNames[lMonth - 1]
                } else {
                    lunarDayNames[lDay - 1]
                }
            }

        }
    val dayEx: String
        get() {
            return String.format("%d", day)
        }
}
