/*
 * Interstitial listener that calls MainActivity's onDismiss callback, if one is set, when the ad
 * closes; when the ad shows, it does nothing.
 */
package com.norbetro.wnlcx.module.main

import ad.loader.InterstitialEventListener
import com.anythink.core.api.ATAdInfo

/** Runs the tab's action once its interstitial closes. */
class MainAdListener(private val activity: MainActivity) : InterstitialEventListener() {
    override fun onInterstitialAdClose(aTAdInfo: ATAdInfo?) {
        activity.onDismiss?.invoke()
    }

    override fun onInterstitialAdShow(aTAdInfo: ATAdInfo?) {
    }
}
