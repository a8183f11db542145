package com.norbetro.wnlcx.module.base

import ad.loader.InterstitialEventListener
import com.anythink.core.api.ATAdInfo

/** Runs the fragment's pending action when its interstitial closes. */
class AdLoaderCallback(val fragment: MYBaseFragment<*, *>) : InterstitialEventListener() {
    override fun onInterstitialAdClose(aTAdInfo: ATAdInfo?) {
        fragment.pendingAction?.invoke()
    }

    override fun onInterstitialAdShow(aTAdInfo: ATAdInfo?) {
    }
}
