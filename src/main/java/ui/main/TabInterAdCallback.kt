package ui.main

import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.norbetro.wnlcx.module.main.MainActivity

/** A tab's interstitial that fails to load lets the tab's action run at once. */
class TabInterAdCallback(private val activity: MainActivity) : ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoaded(placementId: String?) {
    }

    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
        activity.onDismiss?.invoke()
    }
}
