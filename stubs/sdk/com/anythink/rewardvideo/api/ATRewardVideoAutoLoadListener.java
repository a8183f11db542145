// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Auto-load results of reward video placements; the stand-in only ever calls onRewardVideoAutoLoadFail.
package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError error);
}
