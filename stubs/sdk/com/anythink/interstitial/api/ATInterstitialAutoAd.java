// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Answers "no ad": init posts onInterstitialAutoLoadFail (no fill) for each placement to the
// main thread, show does nothing.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public final class ATInterstitialAutoAd {
    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        if (listener == null) {
            return;
        }
        for (String placementId : placementIds) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onInterstitialAutoLoadFail(placementId, new AdError("4001", "no fill")));
        }
    }

    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
    }
}
