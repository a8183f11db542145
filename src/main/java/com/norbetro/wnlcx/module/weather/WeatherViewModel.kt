/*
 * Keeps the weather screen's state in LiveData fields and refreshes it whenever the saved region
 * list changes. The init block follows RegionRepository.regions and takes the first region's code.
 * For each code it gets, it starts five loaders in separate coroutines and hands each one the code
 * and this view model. Collection and loads run in viewModelScope, so they stop when the view
 * model is cleared.
 */
package com.norbetro.wnlcx.module.weather

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.weather.fetch.AirFetcher
import app.weather.fetch.Day15Fetcher
import app.weather.fetch.HourlyForecastLoader
import app.weather.fetch.LifeIndexLoader
import app.weather.fetch.RegionRepository
import app.weather.fetch.WeatherIndexFetcher
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.data.net.response.Air
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.data.net.response.Hour24
import com.norbetro.wnlcx.data.net.response.Live
import com.norbetro.wnlcx.data.net.response.WeatherIndex
import com.norbetro.wnlcx.module.base.MYBaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WeatherViewModel(
    app: Application,
    private val api: MainApi,
) : MYBaseViewModel(app) {

    // 当前日期
    val date: MutableLiveData<String> = MutableLiveData(String.format("%tF", System.currentTimeMillis()))

    // 24小时天气
    val hours24: MutableLiveData<List<Hour24>> = MutableLiveData(emptyList())

    // 当前日期索引，每日天气
    val dailyForecast: MutableLiveData<Pair<Int, List<Day30>>> = MutableLiveData(Pair(0, emptyList()))

    // 空气质量
    val air: MutableLiveData<Air> = MutableLiveData(Air())

    // 天气详情
    val day: MutableLiveData<Day30> = MutableLiveData(Day30())
    val hour: MutableLiveData<Hour24> = MutableLiveData(Hour24())
    val indexes: MutableLiveData<WeatherIndex> = MutableLiveData(WeatherIndex())

    val lives: MutableLiveData<List<Live>> = MutableLiveData(listOf())
    val liveIndex: MutableLiveData<Int?> = MutableLiveData(null)
    val historyDaily: MutableLiveData<Pair<List<Int>, List<Int>>> = MutableLiveData(Pair(listOf(), listOf()))

    /**
     * Read once from the preferences file named after the package; it is true when the key has
     * never been written.
     */
    val firstLocation = MutableLiveData(app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE).getBoolean("SP_IS_FIRST_LOCATION", true))

    val dayToday: MutableLiveData<Day30> = MutableLiveData(Day30()) // 天气预测
    val currentHour: MutableLiveData<Hour24> = MutableLiveData(Hour24()) // 24小时预报

    init {
        // 取第一个地区的编码，每次变化时重新加载天气数据
        RegionRepository.regions.mapNotNull {
            // An empty region list, or a first region with no code, gives null here, and
            // mapNotNull drops it, so no load starts.
            it.firstOrNull()?.code
        }.onEach {
            // Each loader gets its own coroutine, so they run at the same time and none waits for
            // another.
            viewModelScope.launch {
                HourlyForecastLoader(it, this@WeatherViewModel).load()
            }
            viewModelScope.launch {
                Day15Fetcher(it, this@WeatherViewModel).fetch()
            }
            viewModelScope.launch {
                AirFetcher(it, this@WeatherViewModel).fetch()
            }
            viewModelScope.launch {
                WeatherIndexFetcher(it, this@WeatherViewModel).fetch()
            }
            viewModelScope.launch {
                LifeIndexLoader(it, this@WeatherViewModel).load()
            }

        }.launchIn(viewModelScope)
    }

}
