/*
 * Mirrors the saved region list as (region, hourly weather) pairs for the city list. Regions
 * already shown keep their pair, and new ones get a null weather slot and start a load.
 */
package com.norbetro.wnlcx.module.weather.citylist

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.weather.fetch.RegionRepository
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.data.net.response.Hour24
import com.norbetro.wnlcx.module.base.MYBaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import weather.citylist.ListHourCoroutine

class CityListViewModel(app: Application, private val api: MainApi) : MYBaseViewModel(app) {

    val regionHours: MutableLiveData<List<Pair<Region, Hour24?>>> = MutableLiveData(listOf())
    val isEdit: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        RegionRepository.regions.onEach { regions ->
            // 已有的地区沿用原条目，新地区先占位并加载天气
            val regionHours = regions.map { region ->
                this@CityListViewModel.regionHours.value?.firstOrNull {
                    // Matched by code, so a region seen before keeps the weather already loaded
                    // for it. For example, going from [A] to [A, B] reuses A's pair and loads only
                    // B.
                    it.first.code == region.code
                } ?: Pair<Region, Hour24?>(region, null).also {
                    // A new region with a null code keeps its placeholder; there is no code to load.
                    val code = region.code ?: return@also
                    viewModelScope.launch {
                        ListHourCoroutine(this@CityListViewModel, code)()
                    }
                }
            }
            // Published at once, before the loads started above have finished.
            this@CityListViewModel.regionHours.value = regionHours
        }.launchIn(viewModelScope)
    }

}
