// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Native ad load results; the stand-in only ever calls onNativeAdLoadFail.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError error);
}
