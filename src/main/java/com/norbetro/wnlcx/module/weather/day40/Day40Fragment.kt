/*
 * Shows the 40-day weather screen. It binds itself and the shared Day40ViewModel into the layout
 * and makes the status bar transparent with light styling. It keeps the binding's region set to
 * the first region emitted by RegionRepository. It also wires three lists: a fixed weekday header,
 * a month grid and a forecast list, where the latter two redraw whenever the view model posts new
 * data.
 */
package com.norbetro.wnlcx.module.weather.day40

import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.BR
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.databinding.FragmentWeatherDay40Binding
import com.norbetro.wnlcx.module.base.MYBaseFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.weather.fetch.RegionRepository
import statusbar.StatusBarUtils

class Day40Fragment : MYBaseFragment<FragmentWeatherDay40Binding, Day40ViewModel>() {

    /**
     * The same instance backs viewModel and the binding.
     */
    private val viewModelLazy = viewModel<Day40ViewModel>()

    override val viewModel: Day40ViewModel get() = viewModelLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a lifecycle owner, LiveData referenced from the layout would not push updates
        // into the views.
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModelLazy.value

        StatusBarUtils.setTransparentStatusBar(requireActivity())
        StatusBarUtils.setLightStatusBar(requireActivity())

        // This is collected in the fragment's lifecycleScope, not the view's; an empty emission
        // sets region to null.
        RegionRepository.regions.onEach {
            mViewBinding.region = it.firstOrNull()
        }.launchIn(lifecycleScope)

        mViewBinding.rvWeek.adapter = object : CommonAdapter<String>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
            override fun getLayoutId(): Int = R.layout.fragment_day40_week_item
        }.apply {
            // weekNames is computed once in the view model, so it is submitted a single time
            // instead of being observed.
            submitList(viewModelLazy.value.weekNames)
        }

        mViewBinding.rvMonth.adapter = object : CommonAdapter<Day30>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
            override fun getLayoutId(): Int = R.layout.fragment_day40_month_item
        }.apply {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
            // new list is diffed by submitList.
            viewModelLazy.value.monthList.observe(viewLifecycleOwner) {
                submitList(it)
            }
        }

        mViewBinding.recyclerView.adapter = object : CommonAdapter<Day30>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
            override fun getLayoutId(): Int = R.layout.fragment_weather_day40_item
        }.apply {
            viewModelLazy.value.forecastList.observe(viewLifecycleOwner) {
                submitList(it)
            }
        }

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
