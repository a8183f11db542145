/*
 * Wraps a splash ad for one activity: the constructor registers a lifecycle observer that is
 * handed this controller, builds the ad with an event dispatcher around the caller's callback, and
 * enters the ad scenario for the placement. Loading is deferred: adPending must be set true
 * elsewhere, and loadAdIfPending then starts one load and clears the flag.
 */
package ads.splash

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.splash.SplashAdLifecycleObserver
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashSkipInfo

/**
 * Splash Ad
 */
class SplashAdController(
    @JvmField val activity: Activity,
    @JvmField val lifecycleOwner: LifecycleOwner,
    placementId: String,
    timeout: Int,
    listener: SplashAdCallback, skipInfo: ATSplashSkipInfo
) {

    @JvmField
val splashAd: ATSplashAd

    @JvmField
var adPending = false

    @JvmField
val skipInfo: ATSplashSkipInfo

    @JvmField
var loadAllowed = false

    @JvmField
var container: ViewGroup? = null

    init {
        this.skipInfo = skipInfo

        lifecycleOwner.lifecycle.addObserver(SplashAdLifecycleObserver(this))

        splashAd = ATSplashAd(activity, placementId, SplashAdEventDispatcher(this, listener), timeout, "")
            .apply { this.setAdSourceStatusListener(AdSourceStatusListener()) }

        //Entry Scenario
        ATSplashAd.entryAdScenario(placementId, null)
        // Set only after the ad object and observer exist, so anything reading this flag sees a
        // fully built controller.
        loadAllowed = true
    }

    fun loadAdIfPending() {
        if (adPending) {
            adPending = false
            // Both flags are cleared before loadAd, so a repeated call does nothing until
            // adPending is set true again.
            loadAllowed = false
            splashAd.loadAd()
        }
    }

}
