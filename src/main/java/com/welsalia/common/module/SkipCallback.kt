package com.welsalia.common.module

import com.anythink.splashad.api.ATSplashSkipAdListener

/** Counts the splash ad's skip button down: "跳过 N" with the seconds left. */
class SkipCallback(private val activity: AhzySplashActivity) : ATSplashSkipAdListener {
    override fun onAdTick(duration: Long, remainder: Long) {
        activity.skipButton.value.text = "跳过 ${(remainder + 999) / 1000}"
    }

    override fun isSupportCustomSkipView(isSupport: Boolean) {
    }
}
