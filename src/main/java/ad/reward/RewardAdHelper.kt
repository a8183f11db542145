/*
 * Holds the loading state for a rewarded video ad. Construction registers a lifecycle observer on
 * the owner, given this helper. loadAd then marks loading, records the placement id and starts
 * ATRewardVideoAutoAd auto-loading with the shared callback.
 */
package ad.reward

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import com.welsalia.topon.module.reward.RewardAdLifecycleObserver
import com.welsalia.topon.module.splash.TopOnSplashAdActivity
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

/**
 * 激励广告助手
 */
class RewardAdHelper(
    activity: TopOnSplashAdActivity,
    lifecycleOwner: TopOnSplashAdActivity
) {
    val activity: Activity = activity
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    init {
        lifecycleOwner.lifecycle.addObserver(RewardAdLifecycleObserver(this))
    }

    /**
     * Insertion-ordered and free of duplicates, so loading the same placement twice records it
     * once.
     */
    val pendingRequests = LinkedHashSet<Any>()

    val callback = RewardAdCallback(this)
    var isLoading = false
    var isLoaded = false
    var autoLoadListener: ATRewardVideoAutoLoadListener? = null
    var preloadOnly = false

    fun loadAd(placementId: String) {
        isLoading = true
        pendingRequests.add(placementId)
        ATRewardVideoAutoAd.init(activity, arrayOf(placementId), callback)
    }

}
