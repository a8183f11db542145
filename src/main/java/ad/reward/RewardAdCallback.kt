package ad.reward

import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener

/** Keeps the helper's load state and passes the load result on to its listener. */
class RewardAdCallback(private val helper: RewardAdHelper) : ATRewardVideoAutoLoadListener {
    override fun onRewardVideoAutoLoaded(placementId: String?) {
        helper.isLoading = false
        helper.isLoaded = true
        helper.autoLoadListener?.onRewardVideoAutoLoaded(placementId)
    }

    override fun onRewardVideoAutoLoadFail(placementId: String?, adError: AdError?) {
        helper.isLoading = false
        helper.isLoaded = false
        helper.autoLoadListener?.onRewardVideoAutoLoadFail(placementId, adError)
    }
}
