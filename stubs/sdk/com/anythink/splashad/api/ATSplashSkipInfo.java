// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// A custom skip view and its countdown listener, handed to ATSplashAd.show (which shows nothing).
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
    }
}
