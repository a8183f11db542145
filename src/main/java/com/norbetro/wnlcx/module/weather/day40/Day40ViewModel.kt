/*
 * Loads 40-day history and forecast data for the first known region. It waits until
 * RegionRepository emits a non-empty list, then requests history and forecast by the region code.
 * Each reply is AES-decrypted, stripped of backslashes and parsed as a Day30 list. The results are
 * posted to LiveData that the fragment observes. weekNames supplies the Sunday-first weekday
 * header.
 */
package com.norbetro.wnlcx.module.weather.day40

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.module.base.MYBaseViewModel

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.flow.first

import app.weather.fetch.RegionRepository
import app.utils.AesDecryptor
import app.weather.fetch.Day15TypeToken
import com.google.gson.Gson

class Day40ViewModel(
    val app: Application,
    val api: MainApi,
) : MYBaseViewModel(app) {

    val monthList = MutableLiveData<List<Day30>>(listOf())
    val forecastList = MutableLiveData<List<Day30>>(listOf())
    // 气温与降水趋势图的数据
    val data = MutableLiveData<List<Day30>?>(null)
    /**
     * Moves the calendar to Sunday of the current week, then reads the short Chinese name and
     * advances one day, seven times.
     */
    val weekNames = Calendar.getInstance().run {

        set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)

        (0 until 7).map {
            getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.CHINA).orEmpty().also {

                add(Calendar.DATE, 1)
            }
        }
    }


    init {

        // BaseViewModel.launch: a failed request or reply ends this load instead of crashing the app.
        launch {

            // Suspends until a non-empty list arrives and uses its first region.
            val cityInfo = RegionRepository.regions.first { it.isNotEmpty() }.first()

            val history = cityInfo.run {
                // A region with a null code is requested with an empty adCode.
                api.calendarHistoryOfDay30(adCode = code.orEmpty())
            }.let { Gson().fromJson<List<Day30>>(AesDecryptor.decrypt(it.data.content, it.data.iv).replace("\\", ""), Day15TypeToken().type) }
            // postValue can be called from any thread.
            monthList.postValue(history)

            // The forecast is requested only after the history has been parsed, so a failure there
            // also skips the forecast.
            val forecast = cityInfo.run {
                api.calendarForecastOfDay30(adCode = code.orEmpty())
            }.let { Gson().fromJson<List<Day30>>(AesDecryptor.decrypt(it.data.content, it.data.iv).replace("\\", ""), Day15TypeToken().type) }
            forecastList.postValue(forecast)
            // The same forecast list feeds both the list and the trend chart data.
            data.postValue(forecast)
        }

    }

}
