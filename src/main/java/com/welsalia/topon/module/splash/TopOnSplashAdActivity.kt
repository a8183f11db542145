package com.welsalia.topon.module.splash

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ads.splash.SplashAdCallback
import ads.splash.SplashAdController
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashSkipInfo
import com.welsalia.common.R

/**
 * The TopOn splash screen: shows [getLayoutId], then [initData], [preloadAds] and [showSplash];
 * the splash ad goes into R.id.fr_ad and, once it is dismissed or fails, [navigateNext] runs.
 */
abstract class TopOnSplashAdActivity : AppCompatActivity(), SplashAdCallback {

    var splashAdController: SplashAdController? = null

    abstract fun getLayoutId(): Int

    abstract fun initData()

    abstract fun preloadAds()

    abstract fun getAdTimeout(): Int

    abstract fun getSkipInfo(): ATSplashSkipInfo

    /** Leaves the splash for the next screen. */
    abstract fun navigateNext()

    /** Called before the splash ad is loaded. */
    open fun prepareSplashAd() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initData()
        preloadAds()
        showSplash()
    }

    open fun showSplash() {
        prepareSplashAd()
        splashAdController = SplashAdController(this, this, PLACEMENT_ID, getAdTimeout(), this, getSkipInfo()).apply {
            container = findViewById<ViewGroup>(R.id.fr_ad)
            adPending = true
            loadAdIfPending()
        }
    }

    override fun onAdLoaded(p0: Boolean) {
    }

    override fun onAdLoadTimeout() = navigateNext()

    override fun onNoAdError(p0: AdError?) = navigateNext()

    override fun onAdShow(p0: ATAdInfo?) {
    }

    override fun onAdClick(p0: ATAdInfo?) {
    }

    override fun onAdDismiss(p0: ATAdInfo?, p1: ATSplashAdExtraInfo?) = navigateNext()

    companion object {
        const val PLACEMENT_ID = "b66d561b4a6848"
    }
}
