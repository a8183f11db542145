/*
 * Hosts the main tab screen. On creation it styles the status bar, binds its view model, registers
 * as the tab-change listener, may show a launch ad, seeds a default region and builds the tab
 * helper once. Tab switches come from MainViewModel and update the shared selectedDate and the tab
 * host, then broadcast a ChangeTabEvent. The activity also reports whether it is resumed through
 * pageState, and it offers a lazily built interstitial loader and a Navigator that brings it back
 * to the top.
 */
package com.norbetro.wnlcx.module.main

import android.content.Intent
import android.os.Bundle
import com.welsalia.common.module.main.AhzyMainActivity
import com.bumptech.glide.Glide
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.databinding.ActivityMainBinding
import ad.manager.AdOptionUtil
import prefs.Prefs
import event.ChangeTabEvent
import interactivead.InteractiveAdTarget
import ad.loader.AdLoader
import app.log2.LogRouter
import navigation.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.weather.fetch.RegionRepository
import pagestate.PageStateHolder
import ui.main.MainTabChangeListener
import ui.main.MainTabHelper
import statusbar.StatusBarUtils
import calendar.CalendarToday

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainViewModel>(), MainViewModel.TabChangeListener,
    PageStateHolder {

    companion object {
        /**
         * Shared by all instances and computed once when the class loads, as year, month and day
         * joined by hyphens; onTabChanged overwrites it.
         */
        var selectedDate = CalendarToday.calendar.let { "${it.curYear}-${it.curMonth}-${it.curDay}" }
    }

    override fun onTabChanged(position: Int, selectTime: String) {
        MainActivity.selectedDate = selectTime
        tabManager?.tabHost?.currentTab = position
        // Posted after the tab switch so subscribers see the new selectedDate and current tab.
        EventBus.getDefault().post(ChangeTabEvent())
    }

    override fun onActivityCreated(bundle: Bundle?) {
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this)

        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this

        // Must be set before any SwitchTabEvent arrives; otherwise the null-safe call in changeTab
        // drops the event.
        viewModel.tabChangeListener = this

        val launchInterAd = AdOptionUtil.isOperationAllowed("launch_inter_ad")

        if (launchInterAd) {
            try {
                val enableInteractiveAd =
                    AdOptionUtil.isOperationAllowed("interactive_ad_interstitial")
                var displayed = false

                // 配置了互动广告图片时先加载图片，否则展示普通插屏
                if (enableInteractiveAd) {
                    val interactiveAdImg =
                        AdOptionUtil.getAdUrlBySource("interactive_ad_interstitial_image")

                    // The image load starts only for a non-empty URL. Displayed becomes true as
                    // soon as the load is started, so the plain interstitial is skipped even
                    // before the image arrives.
                    if (!interactiveAdImg.isNullOrEmpty()) {
                        val imageUrl =
                            AdOptionUtil.getAdUrlBySource("interactive_ad_interstitial_image")
                        Glide.with(this).asBitmap().load(imageUrl)
                            .into(InteractiveAdTarget(this, imageUrl))
                        displayed = true
                    }
                }

                if (!displayed) {
                    val helper =
                        AdLoader(this, this, null)
                    helper.loadAd("TOPON_PLACEMENT_ID")
                }
            } catch (e: Exception) {
                LogRouter.log("initInteractiveAdInterstitial error: ${e.message}")
            }
        }

        // When no region list is stored, one default region is added.
        if (Prefs.get(this, "region_list", null) == null) {
            RegionRepository.addRegion(Region.BJ)
        }
        // Keeps this instance from building a second tab helper.
        if (tabManager == null) {
            tabManager = MainTabHelper(
                mViewBinding.tabHost,
                this@MainActivity.supportFragmentManager,
                this@MainActivity
            ).apply {
                init()
                tabChangeListener = MainTabChangeListener(this@MainActivity)
            }
        }
    }

    /**
     * Holds 1 after onResume and 2 both initially and after onPause; pageState exposes it.
     */
    private var resumeState = 2
    override val pageState get() = resumeState
    override fun onPause() {
        super.onPause()
        resumeState = 2
    }

    override fun onResume() {
        super.onResume()
        resumeState = 1

    }

    override fun createViewModel() = viewModel
    private val viewModel: MainViewModel by viewModel()
    private var tabManager: MainTabHelper? = null
    /**
     * Built on the first read of value, with a MainAdListener bound to this activity.
     */
    val tabInterstitialLoader = lazy {
        AdLoader(
            this@MainActivity,
            this@MainActivity,
            MainAdListener(this@MainActivity)
        )
    }

    object Navigator {
        fun start(any: Any) {
            val navigator = FragmentNavigator(any)
            // Clear-top together with single-top brings an existing MainActivity forward and
            // finishes the activities above it, instead of stacking a new copy.
            navigator.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            navigator.startActivity(MainActivity::class.java, null)
        }
    }

    var onDismiss: (() -> Unit)? = null
}
