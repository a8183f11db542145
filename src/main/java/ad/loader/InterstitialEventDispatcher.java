/*
 * Receives interstitial auto-ad events and forwards each one, tagged with the INTERSTITIAL format,
 * to whichever receivers exist at that moment. The loader's listener is fetched through
 * getListener, and AdEventHub.callback is read again, on every event. Either can therefore be set
 * or cleared between events without registering this dispatcher again. Where both receive an
 * event, the listener runs first, so an exception it throws skips the hub callback for that event.
 */
package ad.loader;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;

import adevent.AdEventHub;
import app.advertising.AdStatusCallback;

/**
 * Show, close and video-error events go to loader.listener if set, then to the AdEventHub
 * callback. Click, video start and video end go only to the callback.
 */
public final class InterstitialEventDispatcher extends ATInterstitialAutoEventListener {
    /**
     * Must not be null: show, close and video-error events call getListener on it with no check.
     */
    public final AdLoader loader;

    public InterstitialEventDispatcher(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo entity) {
        // Copied to a local so that the null check and the call use the same reference.
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            callback.adClick(AdStatusCallback.AdFormat.INTERSTITIAL, entity);
        }
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo entity) {
        InterstitialEventListener interstitialEventListener = this.loader.getListener();
        if (interstitialEventListener != null) {
            interstitialEventListener.onInterstitialAdClose(entity);
        }
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            callback.adClose(AdStatusCallback.AdFormat.INTERSTITIAL, entity);
        }
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo entity) {
        InterstitialEventListener interstitialEventListener = this.loader.getListener();
        if (interstitialEventListener != null) {
            interstitialEventListener.onInterstitialAdShow(entity);
        }
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            callback.adShow(AdStatusCallback.AdFormat.INTERSTITIAL, entity);
        }
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo entity) {
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            // Passes true as the last argument on every video-end event.
            callback.adVideoEnd(AdStatusCallback.AdFormat.INTERSTITIAL, entity, true);
        }
    }

    @Override
    public final void onInterstitialAdVideoError(AdError error) {
        InterstitialEventListener interstitialEventListener = this.loader.getListener();
        if (interstitialEventListener != null) {
            interstitialEventListener.onInterstitialAdVideoError(error);
        }
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            // The hub gets only the AdError here, with no ad info.
            callback.adError(AdStatusCallback.AdFormat.INTERSTITIAL, error);
        }
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo entity) {
        AdStatusCallback callback = AdEventHub.callback;
        if (callback != null) {
            callback.adVideoStart(AdStatusCallback.AdFormat.INTERSTITIAL, entity);
        }
    }
}
