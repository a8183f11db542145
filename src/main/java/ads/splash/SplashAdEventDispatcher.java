/*
 * Receives splash-ad events from the SDK and fans each out: it logs the event, passes it to the
 * optional app listener and, for click, show, close and error, reports it to the global AdEventHub
 * callback. The controller holds the shared state: the splash ad, host activity, container,
 * lifecycle owner, optional skip info and the loadAllowed flag. The dispatcher reads that state to
 * decide whether a loaded ad is shown now. It calls the controller's loadAdIfPending after a
 * non-timeout load result and after a no-ad error.
 */
package ads.splash;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.ATSplashSkipInfo;

import adevent.AdEventHub;
import app.advertising.AdStatusCallback;
import app.log2.LogRouter;

import kotlin.Unit;

/**
 * 接收开屏广告回调，转发给监听器和全局广告事件回调
 */
public final class SplashAdEventDispatcher implements ATSplashAdListener {
    /**
     * Dereferenced without null checks in dismiss, load and error handling, so it must be
     * non-null.
     */
    public final SplashAdController controller;
    /**
     * Optional app listener; every forward checks it for null first.
     */
    public final SplashAdCallback listener;

    public SplashAdEventDispatcher(SplashAdController controller, SplashAdCallback listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onAdClick(ATAdInfo p0) {
        LogRouter.log("onAdClick, p0: " + p0);
        SplashAdCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdClick(p0);
        }
        // Read into a local once, so the null check and the call see the same callback.
        AdStatusCallback hub = AdEventHub.callback;
        if (hub != null) {
            hub.adClick(AdStatusCallback.AdFormat.SPLASH, p0);
        }
    }

    @Override
    public void onAdDismiss(ATAdInfo p0, ATSplashAdExtraInfo p1) {
        LogRouter.log("onAdDismiss, p0: " + p0 + ", p1: " + p1);
        // 移除广告容器视图
        ViewGroup splashAdContainer = this.controller.container;
        if (splashAdContainer != null) {
            splashAdContainer.removeAllViews();
        }
        if (this.listener != null) {
            this.listener.onAdDismiss(p0, p1);
        }
        AdStatusCallback hub = AdEventHub.callback;
        if (hub != null) {
            hub.adClose(AdStatusCallback.AdFormat.SPLASH, p0);
        }
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        LogRouter.log("onAdLoaded, isTimeout: " + isTimeout);
        // A load that arrives after the timeout is dropped entirely: no show, no listener call and
        // no loadAdIfPending.
        if (isTimeout) {
            // 超时不展示
            return;
        }
        // 检查生命周期是否 >= RESUMED
        boolean canShow = this.controller.lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);

        if (canShow) {
            // Marks whether the skip-info overload already ran; it stays null when skipInfo is
            // null, which selects the plain show call below.
            Unit show_result = null;
            // 检查广告是否可展示
            if (this.controller.splashAd.isAdReady() && this.controller.loadAllowed) {
                ATSplashSkipInfo skipInfo = this.controller.skipInfo;
                if (skipInfo != null) {
                    // 如果存在自定义跳过按钮 skipInfo
                    //  — 展示广告 + 跳过按钮
                    this.controller.splashAd.show(
                            this.controller.activity,
                            this.controller.container,
                            skipInfo);
                    show_result = Unit.INSTANCE;
                }
                if (show_result == null) {
                    this.controller.splashAd.show(
                            this.controller.activity,
                            this.controller.container);
                }
            }
            if (this.listener != null) {
                this.listener.onAdLoaded(isTimeout);
            }
        } else {
            if (this.listener != null) {
                this.listener.onAdDismiss(null, null);
            }
        }
        // Reached on both the resumed and the not-resumed branch, so the controller is notified
        // whether or not the ad was shown.
        this.controller.loadAdIfPending();
    }

    @Override
    public void onAdLoadTimeout() {
        LogRouter.log("onAdLoadTimeout");
        if (this.listener != null) {
            this.listener.onAdLoadTimeout();
        }
    }

    @Override
    public void onAdShow(ATAdInfo p0) {
        LogRouter.log("onAdShow, p0: " + p0);
        if (this.listener != null) {
            this.listener.onAdShow(p0);
        }
        AdStatusCallback hub = AdEventHub.callback;
        if (hub != null) {
            hub.adShow(AdStatusCallback.AdFormat.SPLASH, p0);
        }
    }

    @Override
    public void onNoAdError(AdError p0) {
        LogRouter.log("onNoAdError, p0: " + (p0 != null ? p0.getFullErrorInfo() : null));

        // Here the controller is notified before the listener and hub, the reverse of the order in
        // onAdLoaded.
        this.controller.loadAdIfPending();

        if (this.listener != null) {
            this.listener.onNoAdError(p0);
        }
        AdStatusCallback hub = AdEventHub.callback;
        if (hub != null) {
            hub.adError(AdStatusCallback.AdFormat.SPLASH, p0);
        }
    }
}
