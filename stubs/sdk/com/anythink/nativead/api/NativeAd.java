// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// A loaded native ad; the stand-in never has one (ATNative.getNativeAd is always null), so these
// members are never reached.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    public ATAdInfo getAdInfo() {
        return null;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo exInfo) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /** (sic: the SDK's own spelling) */
    public void destory() {
    }
}
