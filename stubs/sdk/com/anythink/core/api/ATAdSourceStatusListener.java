// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Ad source status callbacks; the stand-in never calls them (it has no ad sources).
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceAttempt(ATAdInfo info);

    void onAdSourceBiddingAttempt(ATAdInfo info);

    void onAdSourceBiddingFail(ATAdInfo info, AdError error);

    void onAdSourceBiddingFilled(ATAdInfo info);

    void onAdSourceLoadFail(ATAdInfo info, AdError error);

    void onAdSourceLoadFilled(ATAdInfo info);
}
