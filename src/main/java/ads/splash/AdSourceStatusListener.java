/*
 * Listens to per-source status events from the ad SDK and reacts only to a filled load, reporting
 * it as a splash-format load to the global AdEventHub callback when one is set; attempt, bidding
 * and load-failure events do nothing.
 */
package ads.splash;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import adevent.AdEventHub;
import app.advertising.AdStatusCallback;
import app.log2.LogRouter;

/**
 * 广告源状态监听器
 */
public final class AdSourceStatusListener implements ATAdSourceStatusListener {
    @Override
    public void onAdSourceAttempt(ATAdInfo p0) {

    }

    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo p0) {

    }

    @Override
    public void onAdSourceBiddingFail(ATAdInfo p0, AdError p1) {

    }

    @Override
    public void onAdSourceBiddingFilled(ATAdInfo p0) {

    }

    @Override
    public void onAdSourceLoadFail(ATAdInfo p0, AdError p1) {

    }

    @Override
    public void onAdSourceLoadFilled(ATAdInfo p0) {
        // The static callback is read once into a local, so the null check and the call use the
        // same value even if the field is reassigned in between.
        AdStatusCallback hub = AdEventHub.callback;
        if (hub != null) {
            hub.adLoad(
                    AdStatusCallback.AdFormat.SPLASH, p0);
        }
    }
}
