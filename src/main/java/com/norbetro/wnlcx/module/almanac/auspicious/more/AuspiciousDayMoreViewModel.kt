/*
 * Builds twelve 2024 month grids for one chosen lucky-day category and marks the days that
 * category lists. The constructor parses luckyDay.json from the app assets into moreBean with
 * Gson, then calls buildMonthDates once per month and posts each result to that month's LiveData.
 * Each call walks a Sunday-to-Saturday grid day by day and works out the lunar date and month
 * pillar inline from lunar tables. It gets the category's day lists from findMatchingList, which
 * picks a MoreBean property by reflection using selectedItem.p as the name. The shared calendar
 * and monthTitle are overwritten by every call.
 */
package com.norbetro.wnlcx.module.almanac.auspicious.more

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.bean.DateData
import com.norbetro.wnlcx.data.bean.ItemDay
import com.norbetro.wnlcx.data.bean.MoreBean
import com.norbetro.wnlcx.module.base.MYBaseViewModel
import app.log2.LogRouter as Logger
import lunar.Lunar
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaField

@SuppressLint("ConstantLocale")
@Suppress("SpellCheckingInspection")
class AuspiciousDayMoreViewModel(app: Application, bundle: Bundle) :
    MYBaseViewModel(app) {
    val selectedDay = bundle.getParcelable<ByDay>("should_auspicious_day")

    /**
     * Its p value must name a MoreBean property; findMatchingList dereferences both with !!, so a
     * null item or p throws.
     */
    val selectedItem = bundle.getParcelable<ItemDay>("should_auspicious_day_text")

    /**
     * Assigned in init before any month is built, because findMatchingList reads it for every grid
     * day.
     */
    val moreBean: MoreBean
    /**
     * Month anchor shared by buildMonthDates; each call resets it to the 1st of the requested 2024
     * month, keeping the current time of day.
     */
    val calendar = Calendar.getInstance()

    /**
     * Rewritten by each buildMonthDates call, so once init finishes it holds the December title.
     */
    val monthTitle = MutableLiveData("")

    /**
     * Each list is a whole-week grid, so it also holds the leading and trailing days of the
     * neighbouring months.
     */
    val januaryDates = MutableLiveData<List<DateData>>(emptyList())
    val februaryDates = MutableLiveData<List<DateData>>(emptyList())
    val marchDates = MutableLiveData<List<DateData>>(emptyList())
    val aprilDates = MutableLiveData<List<DateData>>(emptyList())
    val mayDates = MutableLiveData<List<DateData>>(emptyList())
    val juneDates = MutableLiveData<List<DateData>>(emptyList())
    val julyDates = MutableLiveData<List<DateData>>(emptyList())
    val augustDates = MutableLiveData<List<DateData>>(emptyList())
    val septemberDates = MutableLiveData<List<DateData>>(emptyList())
    val octoberDates = MutableLiveData<List<DateData>>(emptyList())
    val novemberDates = MutableLiveData<List<DateData>>(emptyList())
    val decemberDates = MutableLiveData<List<DateData>>(emptyList())

    init {
        val builder = StringBuilder()
        val assetManager = app.assets
        try {
            // Lines are joined without their line breaks before the whole text is handed to Gson.
            BufferedReader(
                InputStreamReader(assetManager.open("luckyDay.json"), "utf-8")
            ).use { br ->
                var line: String?
                while ((br.readLine().also { line = it }) != null) {
                    builder.append(line)
                }
            }
        } catch (e: IOException) {
            // A read failure is only printed; parsing still runs on whatever text was collected.
            e.printStackTrace()
        }
        val listJsonStr = builder.toString()
        val gson = Gson()
        moreBean = gson.fromJson(listJsonStr, MoreBean::class.java)


        val formatter = Calendar.getInstance()
        formatter.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val daysOfTheWeek: MutableList<String?> = ArrayList<String?>()
        for (d in 0..6) {
            daysOfTheWeek.add(
                formatter.getDisplayName(
                    Calendar.DAY_OF_WEEK,
                    Calendar.SHORT,
                    Locale.CHINA
                ) ?: ""
            )
            formatter.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Runs the months in order on the shared calendar, so each call replaces what the previous
        // one set there and in monthTitle.
        januaryDates.value = buildMonthDates(Calendar.JANUARY)
        februaryDates.value = buildMonthDates(Calendar.FEBRUARY)
        marchDates.value = buildMonthDates(Calendar.MARCH)
        aprilDates.value = buildMonthDates(Calendar.APRIL)
        mayDates.value = buildMonthDates(Calendar.MAY)
        juneDates.value = buildMonthDates(Calendar.JUNE)
        julyDates.value = buildMonthDates(Calendar.JULY)
        augustDates.value = buildMonthDates(Calendar.AUGUST)
        septemberDates.value = buildMonthDates(Calendar.SEPTEMBER)
        octoberDates.value = buildMonthDates(Calendar.OCTOBER)
        novemberDates.value = buildMonthDates(Calendar.NOVEMBER)
        decemberDates.value = buildMonthDates(Calendar.DECEMBER)
    }


    /**
     * Returns the grid for a Calendar month of 2024, from the Sunday on or before the 1st to the
     * Saturday on or after the last day. Each entry carries its lunar month and day and whether
     * the selected category lists that day.
     */
    fun buildMonthDates(month: Int): ArrayList<DateData> {
        calendar.apply {
            set(Calendar.YEAR, 2024)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // For March this yields "2024年03月".
        val monthText = String.format("%1\$tY年%1\$tm月", calendar.timeInMillis)
        monthTitle.value = monthText

        val dateFirst = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.SUNDAY
            timeInMillis = calendar.timeInMillis
            set(Calendar.DAY_OF_MONTH, 1)
        }

        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; for Friday 1 March 2024 (6) this is
        // -5, moving the start back to Sunday 25 February.
        val dayOfWeek = -(dateFirst.get(Calendar.DAY_OF_WEEK) - 1)

        dateFirst.add(Calendar.DAY_OF_MONTH, dayOfWeek)

        val dateLast = Calendar.getInstance().apply {
            firstDayOfWeek = Calendar.SUNDAY
            timeInMillis = calendar.timeInMillis
            // Moving one month ahead and then setting day 0 lands on the last day of the requested
            // month.
            add(Calendar.MONTH, 1)
            set(Calendar.DAY_OF_MONTH, 0)
        }

        // For Sunday 31 March (1) this adds 7, giving 7 April; the loop stops before that, so the
        // grid ends on Saturday 6 April, 42 days in all.
        val lastDayOfWeek = 8 - (dateLast.get(Calendar.DAY_OF_WEEK))

        dateLast.add(Calendar.DAY_OF_MONTH, lastDayOfWeek)

        val days = ArrayList<DateData>()
        do {
            val lunar = Lunar.getInstance()
            val year = dateFirst.get(Calendar.YEAR)
            val monthOfYear = dateFirst.get(Calendar.MONTH) + 1
            val dayOfMonth = dateFirst.get(Calendar.DAY_OF_MONTH)
            val hourOfDay = dateFirst.get(Calendar.HOUR_OF_DAY)

            // 距1900年1月31日的天数
            val baseDate = GregorianCalendar(1900, 0, 31).time
            // 86400000 is the number of milliseconds in a day.
            var offset = ((GregorianCalendar(year, monthOfYear - 1, dayOfMonth).time
                .time - baseDate.time) / 86400000L).toInt()

            // 逐年扣除农历年天数, 推算农历年份
            var yearDays = 0
            var i = 1900
            // Each pass subtracts one lunar year's length; the loop ends once the offset reaches
            // zero or below, or after 2099.
            while (i <= 2099 && offset > 0) {
                val info = lunar.lunarInfo[i - 1900]
                val monthBits = info and 0xfff80
                // A year starts at 348 days, or 377 when the field read as leapMonth is nonzero,
                // and gains one day for each set bit that the inner loop tests in monthBits.
                yearDays = if (((info and 0xf00000) shr 20) != 0) 377 else 348
                var bit = 524288
                while (bit > 7) {
                    if ((monthBits and bit) != 0) {
                        yearDays++
                    }
                    bit = bit shr 1
                }
                offset -= yearDays
                i++
            }
            // An overshoot means the date falls inside the year just subtracted, so that year is
            // added back and i steps back to it.
            if (offset < 0) {
                offset += yearDays
                i--
            }
            lunar.lunarYear = i
            val yearIndex = i - 1900
            lunar.leapMonth = (lunar.lunarInfo[yearIndex] and 0xf00000) shr 20
            lunar.isLeap = false

            // 逐月扣除天数, 推算农历月份
            var monthDays = 0
            i = 1
            // Same overshoot scheme over up to 13 months, where the selected bit gives 30 days if
            // set and 29 if clear.
            while (i <= 13 && offset > 0) {
                monthDays = if ((lunar.lunarInfo[yearIndex] and (1048576 shr i)) == 0) 29 else 30
                offset -= monthDays
                i++
            }
            val leapMonth = lunar.leapMonth
            // When the offset lands exactly on zero, no step back happens and i is the following
            // month, so lunarDay becomes 1.
            if (offset < 0) {
                offset += monthDays
                i--
            }
            // i is now the month's place in the year, the leap month counted in its place. Past the
            // leap month, the count runs one ahead, so it is pulled back. Landing on leapMonth
            // means the date is in the repeated leap month.
            if (leapMonth != 0 && i > leapMonth) {
                i--
                if (i == leapMonth) {
                    lunar.isLeap = true
                }
            }
            lunar.lunarMonth = i
            lunar.lunarDay = offset + 1
            lunar.leapFlag = if (lunar.isLeap) 1 else 0
            val message = lunar.dateInfo
            val gan = lunar.gan
            val zhi = lunar.zhi
            // For the zhi part, 2024 % 12 = 8, minus 3 gives 5, minus 1 gives index 4; a remainder
            // of 3 gives 0, which wraps to 12 and then to index 11.
            message["cY"] =
                "" + gan[(lunar.lunarYear % gan.size - 3).let {
                    if (it <= 0) it + gan.size - 1
                    else it - 1
                }] + zhi[(lunar.lunarYear % 12 - 3).let {
                    if (it <= 0) it + 12 else it
                } - 1] + "年"

            // 农历生肖
            val lunarYear = lunar.lunarYear
            var baseYear = 1804
            if (lunarYear < 1804) {
                // Keeps lunarYear - baseYear non-negative: 1800 gives baseYear 1744 and index 56 %
                // 12 = 8, while 2024 gives 220 % 12 = 4.
                baseYear = 1804 - ((1804 - lunarYear) / 60 * 60 + 60)
            }
            message["shu"] = "" + Lunar.animals[(lunarYear - baseYear) % 12] + "年"

            // 阳历
            message["solar"] = lunar.solarYear(year, monthOfYear, dayOfMonth)
            message["year"] = lunar.lunarYear // 获取农历年份
            message["month"] = lunar.lunarMonth // 获取农历月份
            message["day"] = lunar.lunarDay // 获取农历日
            message["leap"] = lunar.leapFlag // 是否为闰月

            val clockStr = StringBuilder()
            lunar.ganZhiIndex = -1
            val mlsl = lunar.solarYear(year, monthOfYear, dayOfMonth)
            // The table holds twelve entries per year from 1901, so March 2024 reads entry 123 *
            // 12 + 2 = 1478.
            val termIndex = (year - 1901) * 12 + monthOfYear - 1
            val termInfo = lunar.solarTermInfo
            // 以当月节气日为界确定月份
            var months = if (dayOfMonth >= (termInfo[termIndex] shr 4)) monthOfYear - 1 else monthOfYear - 2
            if (months <= 0) {
                months += 12
            }

            // 年干序号
            val yearGanNumber = (mlsl % gan.size - 3).let { if (it <= 0) it + gan.size - 1 else it - 1 }

            // 由年干和月份查月干
            val yueGanNumber = (yearGanNumber * 12) + months - 1

            // 月柱天干
            val monthGan = lunar.monthGanTable[yueGanNumber]
            var ganIndex = 0
            // Sets ganZhiIndex to monthGan - 1 whenever that is a valid gan index.
            while (ganIndex < gan.size) {
                if (monthGan == ganIndex + 1) {
                    lunar.ganZhiIndex = ganIndex
                    break
                }
                ganIndex++
            }
            clockStr.append(gan[lunar.ganZhiIndex])

            // 月柱地支
            var riIndex = if (dayOfMonth >= (termInfo[termIndex] shr 4)) monthOfYear + 1 else monthOfYear
            if (riIndex > 12) {
                riIndex %= 12
            }
            var zhiIndex = 0
            while (zhiIndex < 12) {
                if (riIndex == zhiIndex + 1) {
                    lunar.ganZhiIndex = zhiIndex
                    break
                }
                zhiIndex++
            }
            message["cM"] = clockStr.append(zhi[lunar.ganZhiIndex]).append("月").toString()
            var ss: String = "" + gan[lunar.dayGanIndex(
                year,
                monthOfYear,
                dayOfMonth
            )] + zhi[lunar.dayZhiIndex(year, monthOfYear, dayOfMonth)]
            ss += "日"
            message["cD"] = ss
            var ss1 = "" + gan[lunar.hourGanIndex(
                year,
                monthOfYear,
                dayOfMonth,
                hourOfDay
            )] + zhi[lunar.hourZhiIndex(hourOfDay)]
            ss1 += "时"
            message["cH"] = ss1

            // 纳甲
            message["najiaCD"] = gan[lunar.dayGanIndex(year, monthOfYear, dayOfMonth)]
            message["najiaCDZhi"] = zhi[lunar.dayZhiIndex(year, monthOfYear, dayOfMonth)]
            message["najiaCH"] = gan[lunar.hourGanIndex(year, monthOfYear, dayOfMonth, hourOfDay)] +
                    zhi[lunar.hourZhiIndex(hourOfDay)]
            message["najiaCHGan"] = gan[lunar.hourGanIndex(year, monthOfYear, dayOfMonth, hourOfDay)]
            message["nazhiCH"] = zhi[lunar.hourZhiIndex(hourOfDay)]

            val millis = dateFirst.timeInMillis
            val day = dateFirst.get(Calendar.DATE)
            val month2 = dateFirst.get(Calendar.MONTH)
            val lMon = message["month"] as Int
            val lDay = message["day"] as Int
            // A raw difference of month fields with the year ignored, so the January grid's
            // leading December days get 11 rather than -1.
            val selectedMonthOffset = dateFirst.get(Calendar.MONTH) - calendar.get(Calendar.MONTH)
            // The !! throws when no MoreBean property matches selectedItem.p.
            val datesForAssignment = findMatchingList()!!
            val dayText = dateFirst.get(Calendar.DATE).toString()
            val monthIndex = dateFirst.get(Calendar.MONTH)
            // 该日是否在当月的吉日列表中
            var isSelected = false
            // The outer list is indexed by 0-based Calendar month, and its strings are matched
            // against the day number without padding, such as "5". Neighbouring-month days are
            // checked against their own month's list.
            for ((index, dayList) in datesForAssignment.withIndex()) {
                if (index == monthIndex && dayList.any { it == dayText }) {
                    isSelected = true
                    break
                }
            }
            days.add(
                DateData(
                    millis,
                    day,
                    lMon,
                    lDay,
                    month2,
                    selectedMonthOffset,
                    isSelected
                )
            )

            // Steps one calendar day; the loop stops before reaching dateLast, which is the Sunday
            // after the grid.
            dateFirst.add(Calendar.DAY_OF_MONTH, 1)

        } while (dateFirst.timeInMillis < dateLast.timeInMillis)
        // Logs every February grid entry.
        if (month == Calendar.FEBRUARY) {
            for (d in days) {
                Logger.log("list" + d)
            }
        }
        return days
    }

    /**
     * Finds the MoreBean property named by selectedItem.p and returns its value from moreBean as
     * the per-month day lists. It returns null when no property has that name.
     */
    fun findMatchingList(): List<List<String>>? {
        val matchingProperty: KProperty1<MoreBean, Any?>? = MoreBean::class.memberProperties.find { property ->
            property.name == selectedItem!!.p!!
        }
        if (matchingProperty != null) {
            // 通过Java字段放开访问权限
            if (!matchingProperty.isAccessible) {
                // When the property reports itself not accessible, its backing Java field, if one
                // exists, is made accessible before call reads it.
                val field: Field? = matchingProperty.javaField
                field?.isAccessible = true
            }
            @Suppress("UNCHECKED_CAST")
            return matchingProperty.call(moreBean) as List<List<String>>
        } else {
            // Only a message is printed here; the caller's !! then throws on the null result.
            println("字符串和Bean属性名不一样")
        }
        return null
    }

}
