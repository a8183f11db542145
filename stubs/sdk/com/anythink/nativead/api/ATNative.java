// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Answers "no ad": makeAdRequest posts onNativeAdLoadFail (no fill) to the main thread and
// getNativeAd is null.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFail(new AdError("4001", "no fill")));
        }
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
