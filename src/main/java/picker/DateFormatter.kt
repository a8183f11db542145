package picker

import com.norbetro.wnlcx.data.bean.DateLunarEntity

/**
 * Texts of the year, month and day wheels of utils.LuanDateWheelLayout.
 */
interface DateFormatter {
    fun formatYear(lunarYear: DateLunarEntity): String

    fun formatMonth(lunarMonth: DateLunarEntity): String

    fun formatDay(lunarDay: DateLunarEntity): String
}
