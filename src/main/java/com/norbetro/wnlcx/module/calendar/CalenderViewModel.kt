/*
 * Holds the calendar screen's state: bindable fields for the current and selected date, title
 * texts and festival or solar-term flags, all seeded once from CalendarToday.calendar at
 * construction. getDay serves ByDay records from the map in dayMap, asking MainApi on a miss and
 * storing the answer there.
 */
package com.norbetro.wnlcx.module.calendar

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.base.MYBaseViewModel
import app.log2.LogRouter
import calendar.CalendarToday
import entity.HolidayData

class CalenderViewModel(
    app: Application,
    mainApi: MainApi,
) : MYBaseViewModel(app) {

    val api: MainApi = mainApi

    val dayMap = MutableLiveData<HashMap<String, ByDay>>()

    val dataSource = HolidayData()

    val curYear = ObservableField(CalendarToday.calendar.curYear)

    val curMonth = ObservableField(CalendarToday.calendar.curMonth)

    val curDay = ObservableField(CalendarToday.calendar.curDay)

    /**
     * Joins year, month and day with hyphens once at construction; later changes to curYear,
     * curMonth or curDay do not update it.
     */
    val todayDate = CalendarToday.calendar.let { "${it.curYear}-${it.curMonth}-${it.curDay}" }

    val dateText = ObservableField(todayDate)

    val titleText = ObservableField<String>("")

    val subtitleText = ObservableField<String>("")

    val hasFestival = ObservableField(false)

    val hasSolarTerm = ObservableField(false)

    val selectedYear = ObservableField(CalendarToday.calendar.curYear)

    val selectedMonth = ObservableField(CalendarToday.calendar.curMonth)

    val selectedDay = ObservableField(CalendarToday.calendar.curDay)

    val dayData = MutableLiveData<ByDay>()

    val visible = MutableLiveData(true)

    /**
     * Returns the cached day if present, otherwise loads it from the API,
     * caches it and logs its kong wang data.
     */
    suspend fun getDay(dayKey: String): ByDay? {
       // While dayMap holds no map, every call goes to the API and nothing is stored.
       return  dayMap.value?.get(dayKey) ?: run{
            // Only the entry keyed by dayKey is used; if the response lacks it, null is returned
            // and nothing is cached.
            val day = api.getByday(dayKey)[dayKey]
            day?.let {
                // Mutates the map in place without setting dayMap.value, so dayMap observers are
                // not notified.
                dayMap.value?.put(dayKey, it)
            }
            day
        }.also { day ->
            LogRouter.apply {
                // Runs on cache hits and API loads alike; a null day logs as null.
                d("#######################")
                d(Gson().toJson(day?.kongwang))
                d(day?.kongwang?.nian)
            }
        }
    }

}
