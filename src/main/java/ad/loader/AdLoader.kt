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
        pendingShow = !preloadOnly
        ATInterstitialAutoAd.init(activity, arrayOf(placementId), object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(p0: String?) {
                if (pendingShow && !destroyed) ATInterstitialAutoAd.show(activity, placementId, listener)
                pendingShow = false
                loadListener?.onInterstitialAutoLoaded(p0)
            }

            override fun onInterstitialAutoLoadFail(p0: String?, p1: AdError?) {
                pendingShow = false
                loadListener?.onInterstitialAutoLoadFail(p0, p1)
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
