package com.welsalia.topon.module.reward

import ad.reward.RewardAdHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Forgets the helper's pending requests once its screen is destroyed. */
class RewardAdLifecycleObserver(private val helper: RewardAdHelper) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        helper.pendingRequests.clear()
        helper.autoLoadListener = null
    }
}
