package com.norbetro.wnlcx.module.mine

import ad.loader.InterstitialEventListener
import com.anythink.core.api.ATAdInfo

/** Runs the Mine page's pending action when its interstitial closes. */
class MineFragmentInterstitialCallback(val fragment: MineFragment) : InterstitialEventListener() {
    override fun onInterstitialAdClose(aTAdInfo: ATAdInfo?) {
        fragment.pendingAction?.invoke()
    }

    override fun onInterstitialAdShow(aTAdInfo: ATAdInfo?) {
    }
}
