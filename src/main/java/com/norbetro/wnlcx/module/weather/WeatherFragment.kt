/*
 * Builds the weather page: it binds the view model, pushes the top bar below the status bar and
 * wires several lists to view-model LiveData or to a fixed list of TestItem values. Region
 * emissions from RegionRepository update firstLocation and the shown region while the fragment's
 * lifecycle scope is active. Native ads load into the enabled slots one at a time, and the
 * loader's ads list is paused, resumed and destroyed along with the fragment.
 */
package com.norbetro.wnlcx.module.weather

import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.BR
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeNetworkListener
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.data.net.response.Hour24
import com.norbetro.wnlcx.databinding.FragmentWeatherBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import ad.manager.AdOptionUtil
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.log2.LogRouter
import nativead.NativeAdLoader
import app.weather.fetch.RegionRepository
import weather.TestItem
import app.ui.WeatherObserver
import app.weather.fetch.ChartUpdateLambda
import app.weather.fetch.LiveListObserver
import app.weather.fetch.WeatherIndexObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class WeatherFragment : MYBaseFragment<FragmentWeatherBinding, WeatherViewModel>() {

    override val viewModel: WeatherViewModel by viewModel()

    // Ad slots whose switch is turned on, in display order
    private val nativeAdViews: List<ATNativeAdView> by lazy {
        // Lazy because mViewBinding exists only once the view is created; the switches are read on
        // first access, so a later switch change does not alter the list.
        listOf(
            mViewBinding.adHour to "xiaoshi_native_ad",
            mViewBinding.adDay15 to "12ri_native_ad",
            mViewBinding.adAir to "kongqi_native_ad",
            mViewBinding.adDay40 to "40tianqi_native_ad",
            mViewBinding.adIdx to "tianqi_native_ad",
            mViewBinding.adLive to "shenghuo_native_ad"
        ).filter { AdOptionUtil.getOperationSwitch(it.second) }.map { it.first }
    }

    /**
     * Lazy so requireActivity() is called only after the fragment is attached.
     */
    private val nativeAdLoader by lazy { NativeAdLoader(requireActivity()) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = viewModel

        mViewBinding.isAuditing = AdOptionUtil.checkAuditor()

        val bar = mViewBinding.flBar
        val params = bar.layoutParams as ConstraintLayout.LayoutParams
        val rootWindowInsets = ViewCompat.getRootWindowInsets(requireActivity().findViewById<View>(android.R.id.content))
        // Falls back to 0 when root insets are not yet available; with a 72 px status bar inset
        // the bar gets a 72 px top margin.
        params.topMargin = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0
        bar.layoutParams = params

        // Logs firstLocation as it stands before the region flow below has emitted.
        LogRouter.broadcaster.info("show：${viewModel.firstLocation.value}")

        // Each emission replaces the shown region: an empty list sets firstLocation to true and
        // clears the region to null.
        RegionRepository.regions.onEach {
            viewModel.firstLocation.value = it.isEmpty()
            mViewBinding.region = it.firstOrNull()
        }.launchIn(lifecycleScope)

        mViewBinding.rvHour.adapter = object : CommonAdapter<Hour24>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
            override fun getLayoutId(): Int = R.layout.fragment_home_hour_item
        }.apply {
            // Each hours24 emission is handed to submitList, which diffs it against the current
            // list with the simple item callback.
            viewModel.hours24.observe(viewLifecycleOwner) {
                submitList(it)
            }
        }

        // Null values are skipped; every other emission redraws the chart and builds a new adapter
        // from the value's second component, so the 40-day list is replaced rather than diffed.
        viewModel.dailyForecast.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            ChartUpdateLambda(this).invoke(it)
            mViewBinding.rvDay40.adapter = object : CommonAdapter<Day30>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
                override fun getLayoutId(): Int = R.layout.fragment_home_day15_item_2
            }.apply {
                submitList(it.second)
            }
        }

        mViewBinding.rvIdx.adapter = object : CommonAdapter<Triple<String, String, Int>>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
            override fun getLayoutId(): Int = R.layout.fragment_home_tips_item
        }.apply {
            // The index and live lists share the tips item layout and differ only in their source
            // LiveData and observer.
            viewModel.indexes.observe(viewLifecycleOwner, WeatherObserver(0, WeatherIndexObserver(this) as (Any?) -> Unit))
        }


        mViewBinding.rvLive.adapter = object : CommonAdapter<Triple<String, String, Int>>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
            override fun getLayoutId(): Int = R.layout.fragment_home_tips_item
        }.apply {
            viewModel.lives.observe(viewLifecycleOwner, WeatherObserver(1, LiveListObserver(this) as (Any?) -> Unit))
        }

        mViewBinding.rvTest.adapter = object : CommonAdapter<TestItem>(BR.viewModel, 0, 508, ListHelper.getSimpleItemCallback(), null, null) {
            override fun getLayoutId(): Int = R.layout.fragment_home_test_item
        }.apply {
            // Fixed content: every TestItem constant in declaration order.
            submitList(TestItem.values().toList())
        }

        // Runs on every resume, so the date refreshes after returning to the page; %tF gives
        // year-month-day with dashes.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                val dateTime = System.currentTimeMillis()
                viewModel.date.value = String.format("%tF", dateTime)
            }
        })

        // Starts the ad chain at the first enabled slot.
        loadNativeAd(0)
    }

    /**
     * Destroys each loaded ad, then clears the list so the loader no longer holds them.
     */
    override fun onDestroy() {
        super.onDestroy()
        val ads = nativeAdLoader.ads
        for (ad in ads) {
            ad.destory()
        }
        ads.clear()
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to every ad loaded so far; onResume below mirrors this.
        for (ad in nativeAdLoader.ads) {
            ad.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        for (ad in nativeAdLoader.ads) {
            ad.onResume()
        }
    }

    // Loads the ad slots one after another: each result moves on to the next slot
    fun loadNativeAd(index: Int) {
        // getOrNull ends the chain past the last enabled slot: with three slots enabled, indexes
        // 0, 1 and 2 load and index 3 stops; with none enabled nothing loads.
        val view = nativeAdViews.getOrNull(index)
        if (view != null) {
            (view.parent as? View)?.visibility = View.VISIBLE
            nativeAdLoader.loadAd(view, object : ATNativeNetworkListener {
                // Failure and success both move on, so one failing slot does not block the slots
                // after it.
                override fun onNativeAdLoadFail(adError: AdError?) {
                    loadNativeAd(index + 1)
                }

                override fun onNativeAdLoaded() {
                    loadNativeAd(index + 1)
                }
            }, 0)
        }
    }

}
