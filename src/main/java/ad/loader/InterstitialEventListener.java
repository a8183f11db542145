/*
 * Base interstitial event listener whose click, video-start and video-end handlers are final and
 * empty, so subclasses can react only to show, close and video errors. The video-error handler
 * does nothing unless a subclass overrides it.
 */
package ad.loader;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;

public class InterstitialEventListener extends ATInterstitialAutoEventListener {
    @Override
    public final void onInterstitialAdClicked(ATAdInfo aTAdInfo) {
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo aTAdInfo) {
        throw null;
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo aTAdInfo) {
        throw null;
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo aTAdInfo) {
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo aTAdInfo) {
    }
}
