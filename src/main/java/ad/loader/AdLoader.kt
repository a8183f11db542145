/*
 * Starts TopOn's interstitial auto-loading for one placement and decides, when the load callback
 * arrives, whether to show the ad. loadAd fixes pendingShow from preloadOnly at call time. destroy
 * only sets a flag that suppresses any later show.
 */
package ad.loader

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener

/**
 * Loads a TopOn interstitial and shows it once loaded, unless [preloadOnly]; [listener] hears the
 * shown ad's events.
 */
class AdLoader(
    val activity: Activity,
    val lifecycleOwner: LifecycleOwner,
    val listener: InterstitialEventListener?,
) {
    var preloadOnly = false
    var pendingShow = false
    private var destroyed = false

    fun loadAd(placementId: String, loadListener: ATInterstitialAutoLoadListener? = null) {
        // This is read once per call, so changing preloadOnly after loadAd does not affect this
        // load, but setting pendingShow from outside before the callback does.
        pendingShow = !preloadOnly
        ATInterstitialAutoAd.init(activity, arrayOf(placementId), object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(placement: String?) {
                // Shows the placementId given to loadAd, not the callback's placement argument, so
                // each callback shows at most once until pendingShow is set again.
                if (pendingShow && !destroyed) ATInterstitialAutoAd.show(activity, placementId, listener)
                pendingShow = false
                loadListener?.onInterstitialAutoLoaded(placement)
            }

            override fun onInterstitialAutoLoadFail(placement: String?, error: AdError?) {
                // A failed load drops the pending show; a later loaded callback will not show
                // unless loadAd is called again.
                pendingShow = false
                loadListener?.onInterstitialAutoLoadFail(placement, error)
            }
        })
    }

    fun load(loadListener: ATInterstitialAutoLoadListener?) = loadAd(PLACEMENT_ID, loadListener)

    fun destroy() {
        destroyed = true
    }

    companion object {
        const val PLACEMENT_ID = "YOUR_INTERSTITIAL_PLACEMENT_ID"
    }
}
