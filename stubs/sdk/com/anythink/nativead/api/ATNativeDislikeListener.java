// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// Close button of a shown native ad; the stand-in never calls it (it shows no ads).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo info);
}
