/*
 * Wraps an optional interstitial auto-load listener. On each load result it logs the result,
 * forwards it to the wrapped listener and then reports it to AdEventHub.callback with the
 * INTERSTITIAL format. A successful load also completes a show that the AdLoader marked as
 * pending, showing the ad through the loader's dispatcher.
 */
package ad.loader;

import androidx.activity.result.c_2;
import androidx.appcompat.app.h_2;

import app.log2.LogRouter;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;

import ad.events.AdEventHub;
import ad.events.AdStatusCallback;

public final class InterstitialLoadListener implements ATInterstitialAutoLoadListener {
    public final ATInterstitialAutoLoadListener listener;
    public final AdLoader manager;
    public final String placementId;

    @Override
    public final void onInterstitialAutoLoadFail(String p0, AdError p1) {
        // p1 may be null; the log then records null in place of the error info, and the hub still
        // receives the null error.
        LogRouter.broadcaster.log(c_2.b("onInterstitialAutoLoadFail, p0: ", p0, ", p1: ")
                .append(p1 != null ? p1.getFullErrorInfo() : null).toString());
        ATInterstitialAutoLoadListener loadListener = this.listener;
        if (loadListener != null) {
            loadListener.onInterstitialAutoLoadFail(p0, p1);
        }
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            callback.onError(AdStatusCallback.AdFormat.INTERSTITIAL, p1);
        }
    }

    @Override
    public final void onInterstitialAutoLoaded(String p0) {
        LogRouter.broadcaster.log(h_2.g("onInterstitialAutoLoaded, p0: ", p0));
        AdLoader adLoader = this.manager;
        // Shows only when a show is pending and the config's show type is 1.
        if (adLoader.pendingShow && adLoader.adConfig.getShowType() == 1) {
            ATInterstitialAutoAd.show(adLoader.activity, this.placementId, adLoader.dispatcher);
        }
        // Cleared on every successful load, so a pending show with any other show type is dropped
        // rather than kept for the next load.
        adLoader.pendingShow = false;
        ATInterstitialAutoLoadListener aTInterstitialAutoLoadListener = this.listener;
        if (aTInterstitialAutoLoadListener != null) {
            aTInterstitialAutoLoadListener.onInterstitialAutoLoaded(p0);
        }
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            AdStatusCallback.AdFormat adFormat = AdStatusCallback.AdFormat.INTERSTITIAL;
            // The hub gets the top ad info for p0, or null when checkAdStatus returns null.
            ATAdStatusInfo aTAdStatusInfoCheckAdStatus = ATInterstitialAutoAd.checkAdStatus(p0);
            callback.onLoaded(adFormat, aTAdStatusInfoCheckAdStatus != null ? aTAdStatusInfoCheckAdStatus.getATTopAdInfo() : null);
        }
    }

    public InterstitialLoadListener(AdLoader adLoader, ATInterstitialAutoLoadListener aTInterstitialAutoLoadListener) {
        this.manager = adLoader;
        this.placementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
        this.listener = aTInterstitialAutoLoadListener;
    }
}
