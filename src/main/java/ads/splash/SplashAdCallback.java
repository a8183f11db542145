/*
 * Splash-ad listener contract implemented by app code; it redeclares the SDK splash callbacks so
 * SplashAdEventDispatcher can forward events to one typed listener.
 */
package ads.splash;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;

public interface SplashAdCallback extends ATSplashAdListener {
    @Override
    void onAdClick(ATAdInfo p0);

    @Override
    void onAdDismiss(ATAdInfo p0, ATSplashAdExtraInfo p1);

    @Override
    void onAdLoadTimeout();

    /**
     * The dispatcher forwards only non-timeout loads, so implementations receive false here.
     */
    @Override
    void onAdLoaded(boolean isTimeout);

    @Override
    void onAdShow(ATAdInfo p0);

    @Override
    void onNoAdError(AdError p0);
}
