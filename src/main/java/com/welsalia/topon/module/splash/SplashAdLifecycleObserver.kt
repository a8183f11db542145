package com.welsalia.topon.module.splash

import ads.splash.SplashAdController
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Loads a pending splash ad when the screen resumes; drops the ad's view when it is destroyed. */
class SplashAdLifecycleObserver(private val controller: SplashAdController) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = controller.loadAdIfPending()

    override fun onDestroy(owner: LifecycleOwner) {
        controller.container?.removeAllViews()
        controller.container = null
    }
}
