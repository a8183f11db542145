package interstitial

import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import com.norbetro.wnlcx.module.mine.MineFragment

/** Load listener of the Mine page's interstitial: when no ad loads, the pending action runs at once. */
class InterstitialCallback(val fragment: MineFragment) : ATInterstitialAutoLoadListener {
    override fun onInterstitialAutoLoaded(placementId: String?) {
    }

    override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
        fragment.pendingAction?.invoke()
    }
}
