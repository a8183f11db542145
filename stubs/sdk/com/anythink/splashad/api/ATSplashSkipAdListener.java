// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Countdown callbacks of a custom skip view; the stand-in never calls them (it shows no ads).
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void onAdTick(long duration, long remainder);

    void isSupportCustomSkipView(boolean isSupport);
}
