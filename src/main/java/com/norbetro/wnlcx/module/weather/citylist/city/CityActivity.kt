/*
 * Screen for picking a city, with four lists that each follow a LiveData on CityViewModel: hot
 * cities, provinces, the expanded region's children and search results. A hot city or search
 * result is selected directly, while a province or region goes through CityRegionSelectListener.
 * Selecting calls selectRegion, which saves regions that have a code, opens MainActivity when no
 * region existed before, and then closes. Back first gives the view model a chance to clear its
 * selection.
 */
package com.norbetro.wnlcx.module.weather.citylist.city

import android.os.Bundle
import android.view.View
import app.citylist.CityListObserver
import app.citylist.CityRegionClickListener
import app.citylist.CityRegionSelectListener
import app.citylist.LocatedCityClickListener
import app.citylist.SubmitListFunction
import app.citylist.SubmitProvinceList
import app.weather.fetch.RegionRepository
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.databinding.ActivityCityBinding
import com.norbetro.wnlcx.module.base.MYBaseActivity
import com.norbetro.wnlcx.module.main.MainActivity
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import view.transition.ViewPairCallback

/**
 * Adds a city: search by name, the located city, the hot cities, and the provinces drilled down to
 * their cities and districts. The picked city is saved first in the list, so the weather screens
 * show it.
 */
class CityActivity : MYBaseActivity<ActivityCityBinding, CityViewModel>() {

    /**
     * Renames the property's JVM getter so it does not clash with the explicit getViewModel()
     * below, which the layout's page variable can call.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: CityViewModel by viewModel()

    /**
     * Hands the base class the same Koin-provided instance that this screen binds and observes.
     */
    override fun createViewModel(): CityViewModel = viewModel

    fun getViewModel(): CityViewModel = viewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        // The layout gets this activity as page, so its click attributes can reach
        // onLocationClick.
        binding.page = this
        binding.viewModel = viewModel
        initObserve()
    }

    private fun initObserve() {
        // 热门城市：点击即选中
        val hotAdapter = object : CommonAdapter<Region>(BR.viewModel, 0, 0, ListHelper.getSimpleItemCallback(), CityRegionClickListener(this)) {
            override fun getLayoutId(): Int = R.layout.activity_city_item
        }
        binding.rvHot.adapter = hotAdapter
        val submitHot = SubmitListFunction(hotAdapter)
        // A null list is submitted as an empty one, so the hot list is cleared rather than kept
        // stale.
        viewModel.hotCities.observe(this) { submitHot(it.orEmpty()) }

        // 省份：点击进入下一级
        val provinceAdapter = object : CommonAdapter<Region>(BR.viewModel, 0, 0, ListHelper.getSimpleItemCallback(), CityRegionSelectListener(this)) {
            override fun getLayoutId(): Int = R.layout.activity_city_item
        }
        binding.rvProvince.adapter = provinceAdapter
        val submitProvinces = SubmitProvinceList(provinceAdapter)
        viewModel.provinces.observe(this) { submitProvinces(it.orEmpty()) }

        // 已展开的省/市：下级城市或区县
        val regionAdapter = object : CommonAdapter<Region>(BR.viewModel, 0, 0, ListHelper.getSimpleItemCallback(), CityRegionSelectListener(this)) {
            override fun getLayoutId(): Int = R.layout.activity_city_item
        }
        binding.rvRegion.adapter = regionAdapter
        val submitRegions = CityListObserver(regionAdapter)
        // The pair is passed on unchanged; CityListObserver decides what the region list shows.
        viewModel.regionPair.observe(this) { submitRegions(it) }

        // 搜索结果
        val queryAdapter = object : CommonAdapter<Pair<String, Region>>(BR.viewModel, 0, 0, ListHelper.getSimpleItemCallback(),
            ViewPairCallback<Pair<String, Region>> { _, _, item -> selectRegion((item as Pair<*, *>).second as Region) }) {
            override fun getLayoutId(): Int = R.layout.activity_city_query_item
        }
        // Search rows are (String, Region) pairs; a click selects the pair's Region directly and
        // skips the drill-down.
        binding.rvQuery.adapter = queryAdapter
        viewModel.searchResults.observe(this) { queryAdapter.submitList(it) }
    }

    /** The located city row. */
    fun onLocationClick(v: View) {
        // The click does nothing until the view model holds a located region.
        val region = viewModel.selectedRegion.value ?: return
        LocatedCityClickListener(this).onSharedElement(v, v, region)
    }

    /** Saves the region as the shown one, opens the main screen the first time, and closes. */
    fun selectRegion(region: Region) {
        // A region without a code is not saved, but the screen still closes.
        if (region.code != null) {
            RegionRepository.addRegion(region)
        }
        // Example: on a first launch hasRegions is false, so it is set to true and MainActivity
        // starts; on later picks only finish() runs.
        if (!RegionRepository.hasRegions.value) {
            RegionRepository.hasRegions.value = true
            MainActivity.Navigator.start(this)
        }
        finish()
    }

    override fun onBackPressed() {
        // 先退出已展开的省/市，再关闭页面
        if (!viewModel.clearSelection()) {
            super.onBackPressed()
        }
    }
}
