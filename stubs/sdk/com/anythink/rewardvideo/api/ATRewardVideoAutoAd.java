// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Answers "no ad": init posts onRewardVideoAutoLoadFail (no fill) for each placement to the
// main thread, so no reward video is ever shown and no reward granted.
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public final class ATRewardVideoAutoAd {
    private ATRewardVideoAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATRewardVideoAutoLoadListener listener) {
        if (listener == null) {
            return;
        }
        for (String placementId : placementIds) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onRewardVideoAutoLoadFail(placementId, new AdError("4001", "no fill")));
        }
    }
}
