// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Events of a shown reward video; the stand-in never calls them (it shows no ads, grants no reward).
package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public abstract class ATRewardVideoAutoEventListener {
    public abstract void onRewardedVideoAdPlayStart(ATAdInfo info);

    public abstract void onRewardedVideoAdPlayEnd(ATAdInfo info);

    public abstract void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info);

    public abstract void onRewardedVideoAdClosed(ATAdInfo info);

    public abstract void onRewardedVideoAdPlayClicked(ATAdInfo info);

    public abstract void onReward(ATAdInfo info);
}
