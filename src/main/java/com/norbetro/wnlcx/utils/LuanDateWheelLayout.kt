/*
 * A three-wheel picker for lunar dates. The year wheel holds 1901 to 2099, the month wheel holds
 * the months of the chosen lunar year, leap months included, and the day wheel holds 1 up to that
 * month's day count. initDate fills the wheels in cascade order: years, then months, then days. It
 * locates each position by matching Chinese text against a lunar date built from the caller's
 * values. A later wheel selection rebuilds only the wheels after it, then converts the lunar
 * choice to a solar date and notifies the listener.
 */
package com.norbetro.wnlcx.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.github.gzuliyujiang.wheelpicker.widget.BaseWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.DateLunarEntity
import com.nlf.calendar.Lunar
import com.nlf.calendar.LunarYear
import com.nlf.calendar.util.LunarUtil
import com.nlf.calendar.util.SolarUtil
import picker.DateFormatter
import picker.OnDateSelectedListener
import java.util.Arrays
import kotlin.math.abs

class LuanDateWheelLayout : BaseWheelLayout {
    private var dateSelectedListener: OnDateSelectedListener? = null
    private var yearWheelView: WheelView? = null
    private var monthWheelView: WheelView? = null
    private var dayWheelView: WheelView? = null

    /**
     * Raw wheel positions. A position can point past the end of a freshly rebuilt list, so lists
     * are read through the clamped index getters below.
     */
    private var yearPosition: Int = DEFAULT_INDEX
    private var mothPosition: Int = DEFAULT_INDEX
    private var dayPosition: Int = DEFAULT_INDEX

    private var initialized = false

    private val minYear: Int = 1901
    private val maxYear: Int = 2100

    /**
     * Lazy holders accessed through value. Each list is cleared and refilled in place, and the
     * same ArrayList instance is then handed to its wheel.
     */
    private val yearMapList = lazy {
        ArrayList<DateLunarEntity>()
    }
    private val mothList = lazy {
        ArrayList<DateLunarEntity>()
    }
    private val dayList = lazy {
        ArrayList<DateLunarEntity>()
    }

    /**
     * One shared result object that updateSelectedDate overwrites each time, so the listener
     * always receives the same instance.
     */
    private val mSelectLunarDate = lazy {
        DateLunarEntity()
    }

    private val chineseDigits = arrayOf("〇", "一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * Clamps to the last item when the list has shrunk. For example, if day position 29 (the 30th)
     * is selected and the month changes to 29 days, dayIndex becomes 28.
     */
    private val yearIndex: Int
        get() = if (yearPosition >= yearMapList.value.size) yearMapList.value.lastIndex else yearPosition
    private val mothIndex: Int
        get() = if (mothPosition >= mothList.value.size) mothList.value.lastIndex else mothPosition
    private val dayIndex: Int
        get() = if (dayPosition >= dayList.value.size) dayList.value.lastIndex else dayPosition

    companion object {
        const val DEFAULT_INDEX = 0

        private fun notifyDateSelected(layout: LuanDateWheelLayout) {
            layout.dateSelectedListener?.onDateSelected(layout.mSelectLunarDate.value)
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Needs all three lists to be non-empty. The year, month and day fields receive the solar
     * conversion of the chosen lunar date, while the mLunar fields copy the Chinese text of the
     * selected entries.
     */
    private fun updateSelectedDate() {
        val year = yearMapList.value[yearIndex].year

        val moth = mothList.value[mothIndex].moth
        val day = dayList.value[dayIndex].day
        val date = Lunar.fromYmd(year, moth, day)
        mSelectLunarDate.value.year = date.solar.year
        mSelectLunarDate.value.moth = date.solar.month
        mSelectLunarDate.value.day = date.solar.day

        mSelectLunarDate.value.mLunarYear = yearMapList.value[yearIndex].mLunarYear
        mSelectLunarDate.value.mLunarMoth = mothList.value[mothIndex].mLunarMoth
        mSelectLunarDate.value.mLunarDay = dayList.value[dayIndex].mLunarDay
        mSelectLunarDate.value.mGanZhi = yearMapList.value[yearPosition].mGanZhi
        mSelectLunarDate.value.mWeek = SolarUtil.WEEK[date.week]
        dateSelectedListener?.run {
            // Posted through the day wheel, so the listener runs on a later pass of the view's
            // message queue rather than inside the wheel callback. notifyDateSelected reads the
            // listener again at that point.
            dayWheelView?.post { notifyDateSelected(this@LuanDateWheelLayout) }
        }
    }

    fun setDateFormatter(formatter: DateFormatter?) {
        formatter ?: return
        yearWheelView?.setFormatter { item -> formatter.formatYear(item as DateLunarEntity) }
        monthWheelView?.setFormatter { item -> formatter.formatMonth(item as DateLunarEntity) }
        dayWheelView?.setFormatter { item -> formatter.formatDay(item as DateLunarEntity) }
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        dateSelectedListener = listener
    }

    fun initDate(year: Int, moth: Int, day: Int) {
        // A zero in any part stops the call before any list is built.
        if (year == 0 || moth == 0 || day == 0) {
            return
        }
        val date = Lunar.fromYmd(year, moth, day)
        yearMapList.value.clear()
        // Because until excludes maxYear, this builds 199 entries, from 1901 to 2099.
        for (y in minYear until maxYear) {
            val lunarYear = LunarYear.fromYear(y)
            // Year written digit by digit in Chinese numerals
            val builder = StringBuilder()
            // Takes digits from the lowest end and inserts each at the front. For example, 1984
            // becomes 一九八四, which is compared with yearInChinese below.
            var rest = y
            while (rest > 0) {
                builder.insert(0, chineseDigits[rest % 10])
                rest /= 10
            }
            // The gan and zhi indices are shifted by one before the LunarUtil tables are read.
            yearMapList.value.add(
                DateLunarEntity(year = y, mLunarYear = builder.toString(), mGanZhi = LunarUtil.GAN[lunarYear.ganIndex + 1] + LunarUtil.ZHI[lunarYear.zhiIndex + 1])
            )
        }
        // Called with the index of the previous position, before yearPosition is recomputed below.
        yearWheelView?.setData(yearMapList.value, yearIndex)

        // indexOfLast returns -1 when no entry matches.
        yearPosition = yearMapList.value.indexOfLast {
            it.mLunarYear == date.yearInChinese
        }

        // Months must be rebuilt for the new year before the month position is searched, and days
        // must be rebuilt before the day position is searched, because each list depends on the
        // previous choice.
        updateMonths()

        mothPosition = mothList.value.indexOfLast {
            it.mLunarMoth == date.monthInChinese.toString() + "月"
        }

        updateDays()
        dayPosition = dayList.value.indexOfLast {
            it.mLunarDay == LunarUtil.DAY[date.day]
        }

        yearWheelView?.setDefaultPosition(yearPosition)
        monthWheelView?.setDefaultPosition(mothPosition)
        dayWheelView?.setDefaultPosition(dayPosition)
        initialized = true
    }

    private fun updateMonths() {
        mothList.value.clear()
        val lunarYear = LunarYear(yearMapList.value[yearIndex].year)

        // Keeps only the months whose year equals this lunar year.
        val monthList1 = lunarYear.months.filter { it.year == lunarYear.year }
        val copy = ArrayList<DateLunarEntity>(monthList1.size)
        for (i in monthList1) {
            Log.e("TAG", "updateMoth: $i")
            copy.add(
                DateLunarEntity(
                    moth = i.month,
                    mLunarMoth = (if (i.month < 0) "闰" else "") + LunarUtil.MONTH[abs(i.month)] + "月",
                    mLunarDayCount = i.dayCount
                )
            )
        }
        for (i in copy) {
            Log.e("TAG", "updateMoth: ${i.moth}     ${i.mLunarDayCount}")
        }
        mothList.value.addAll(copy)

        monthWheelView?.setData(mothList.value, mothIndex)
    }

    private fun updateDays() {
        dayList.value.clear()
        // The day count is always set by updateMonths, which is why the non-null assertion holds
        // for entries built there.
        val intValue = mothList.value[mothIndex].mLunarDayCount!!
        // Day numbers start at 1, matching the LunarUtil.DAY lookup used in initDate.
        for (i in 1..intValue) {
            dayList.value.add(
                DateLunarEntity(
                    mLunarDay = LunarUtil.DAY[i],
                    day = i
                )
            )
        }


        dayWheelView?.setData(dayList.value, dayIndex)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            if (!initialized) {
                // Only runs until a successful initDate has set initialized.
                initDate(0, 0, 0)
            }
        }
    }

    // Keeps the other wheels disabled while one wheel is scrolling
    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
        when (view.id) {
            R.id.yearWheel -> {
                monthWheelView?.isEnabled = state == 0
                dayWheelView?.isEnabled = state == 0
            }
            R.id.monthWheel -> {
                yearWheelView?.isEnabled = state == 0
                dayWheelView?.isEnabled = state == 0
            }
            R.id.dayWheel -> {
                yearWheelView?.isEnabled = state == 0
                monthWheelView?.isEnabled = state == 0
            }
        }
    }

    /**
     * The rebuild order mirrors initDate: a year change refreshes months and days, and a month
     * change refreshes days. Each branch then recomputes and reports the date.
     */
    override fun onWheelSelected(view: WheelView, position: Int) {
        when (view.id) {
            R.id.yearWheel -> {
                yearPosition = position
                updateMonths()
                updateDays()
                updateSelectedDate()
            }
            R.id.monthWheel -> {
                mothPosition = position
                updateDays()
                updateSelectedDate()
            }
            R.id.dayWheel -> {
                dayPosition = position
                updateSelectedDate()
            }
        }
    }

    override fun onAttributeSet(context: Context, attrs: AttributeSet?) {
        setDateFormatter(DateLunarFormatter())
    }

    override fun onInit(context: Context) {
        // The wheel fields stay null until this runs. Every use of them elsewhere is null-safe.
        yearWheelView = findViewById(R.id.yearWheel)
        monthWheelView = findViewById(R.id.monthWheel)
        dayWheelView = findViewById(R.id.dayWheel)
    }

    override fun provideLayoutRes(): Int {
        return R.layout.wheel_date_lunar
    }

    override fun provideWheelViews(): List<WheelView?> {
        return Arrays.asList(yearWheelView, monthWheelView, dayWheelView)
    }

    class DateLunarFormatter : DateFormatter {
        override fun formatYear(lunarYear: DateLunarEntity): String {
            // Produces the gan-zhi text, then 年, then the Gregorian year in parentheses, for
            // example " <ganzhi>年(1984)" with a leading space.
            return " ${lunarYear.mGanZhi}年(${lunarYear.year})"
        }

        override fun formatMonth(lunarMonth: DateLunarEntity): String {
            return "${lunarMonth.mLunarMoth} "
        }

        override fun formatDay(lunarDay: DateLunarEntity): String {
            return "${lunarDay.mLunarDay} "
        }
    }
}
