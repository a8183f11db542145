// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Auto-load results of interstitial placements; the stand-in only ever calls onInterstitialAutoLoadFail.
package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError error);
}
