/*
 * One day of a 30-day forecast with display helpers. Icon, alternate icon and background resources
 * are looked up from the day icon code, and the class also gives a relative day label, short date
 * strings and a precipitation flag. selected and remark are mutable, so list code can mark a day
 * and replace its date label.
 */
package com.norbetro.wnlcx.data.net.response

import weather.WeatherIcons
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class Day30(
    val fxDate: Date = Date(),
    //白天天气图片
    val iconDay: String = "",
    //夜晚天气图片
    val iconNight: String = "",
    //降水
    val precip: String = "",
    //最高温度
    val tempMax: String = "",
    //最低温度
    val tempMin: String = "",
    //全天文本天气
    val textDay: String = "",
    //全夜文本天气
    val textNight: String = "",
    var selected: Boolean = false,
    var remark: String? = null
) {
    val textDay1: String
        get() = textDay

    val iconEx: Int
        get() = WeatherIcons.lookup(iconDay.toIntOrNull()).iconRes

    val icon2Ex: Int
        get() = WeatherIcons.lookup(iconDay.toIntOrNull()).icon2Res

    val bgEx: Int
        get() = WeatherIcons.lookup(iconDay.toIntOrNull()).bgRes

    private val calEx: Calendar
        get() {
            val i = Calendar.getInstance()
            i.time = fxDate
            return i
        }

    /**
     * Compares yyyy-MM-dd strings, so time of day is ignored: the same date as now gives 今天, now
     * plus 24 hours gives 明天, and anything else gives the short Chinese weekday name.
     */
    val weekEx: String
        get() {
            val now = String.format("%tF", System.currentTimeMillis())
            val day = String.format("%tF", this.fxDate)
            return if (now == day) "今天" else {
                val now2 =
                    String.format(
                        "%tF",
                        System.currentTimeMillis() + 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                    )
                val day2 = String.format("%tF", this.fxDate)
                if (now2 == day2) "明天" else this.calEx.getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    Locale.CHINA
                )
            }
        }

    val dateEx: String
        get() = String.format("%1\$tm/%1\$td", this.fxDate)


    /**
     * True only for numeric codes 300 through 499; "305" is true, while "500" and non-numeric text
     * are false.
     */
    val isPrecipitation: Boolean
        get() {
            return (300 until 500).contains(iconDay.toIntOrNull())
        }

    /**
     * remark, when set, replaces the zero-padded day of month.
     */
    val dateEx2: String
        get() = remark ?: String.format("%td", this.fxDate)
}
