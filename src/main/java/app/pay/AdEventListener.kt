/*
 * Receives ad lifecycle callbacks, logs each one, and reports them onward: show events feed the
 * application's show and income records, and most callbacks pass a numeric code to
 * AhzyLib.fireEvent. Reward ads are recorded in adVideoStart instead of adShow. A load error can
 * open a failure dialog over the current activity.
 */
package app.pay

import androidx.fragment.app.FragmentActivity
import app.advertising.AdStatusCallback
import app.log2.LogRouter
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.rainy.dialog.bindDialog

class AdEventListener(private val application: AhzyApplication) : AdStatusCallback {


    override fun adShow(adType: AdStatusCallback.AdFormat, adInfo: ATAdInfo?) {
        LogRouter.broadcaster.debug("adShow, adType: $adType, adInfo: $adInfo")
        // Only splash and interstitial shows go to recordAdShow, while every other non-reward
        // format still stores income below.
        if (adType in arrayOf(
                AdStatusCallback.AdFormat.SPLASH,
                AdStatusCallback.AdFormat.INTERSTITIAL
            )
        ) {
            application.recordAdShow(adInfo)
        }
        if (adType!= AdStatusCallback.AdFormat.REWARD) {
            application.storeAdvertisingCollectAdIncome(adInfo, adType)
        }
        AhzyLib.fireEvent(2)
    }

    /**
     * For a reward ad, the show record, the income and event 2 all happen here, and every format
     * then fires event 4.
     */
    override fun adVideoStart(adType: AdStatusCallback.AdFormat, adInfo: ATAdInfo?) {
        LogRouter.broadcaster.debug("adVideoStart, adType: $adType, adInfo: $adInfo")
        if (adType == AdStatusCallback.AdFormat.REWARD) {
            application.recordAdShow(adInfo)
            application.storeAdvertisingCollectAdIncome(adInfo, adType)
            AhzyLib.fireEvent(2)
        }

        AhzyLib.fireEvent(4)
    }

    override fun adReward(adInfo: ATAdInfo?) {
        LogRouter.broadcaster.debug("adReward, adInfo: $adInfo")
    }

    /**
     * isPlayOver is only logged, so event 5 fires whether or not the video played to the end.
     */
    override fun adVideoEnd(adType: AdStatusCallback.AdFormat, adInfo: ATAdInfo?,isPlayOver:Boolean) {
        LogRouter.broadcaster.debug("adVideoEnd, adType: $adType, adInfo: $adInfo, isPlayOver: $isPlayOver")
        AhzyLib.fireEvent(5)
    }

    override fun adClick(adType: AdStatusCallback.AdFormat, adInfo: ATAdInfo?) {
        LogRouter.broadcaster.debug("adClick, adType: $adType, adInfo: $adInfo")
        AhzyLib.fireEvent(3)
    }

    override fun adClose(adType: AdStatusCallback.AdFormat, adInfo: ATAdInfo?) {
        LogRouter.broadcaster.debug("adClose, adType: $adType, adInfo: $adInfo")
    }

    override fun adLoad(adType: AdStatusCallback.AdFormat, adInfo: ATAdInfo?) {
        LogRouter.broadcaster.debug("adLoad, adType: $adType, adInfo: $adInfo")
        AhzyLib.fireEvent(1)
    }

    override fun adError(adType: AdStatusCallback.AdFormat, error: AdError?) {
        LogRouter.broadcaster.debug("adError, adType: $adType, adError: $error")
        // Only the test channel shows the load failure to the user
        if (AhzyLib.getChannelName(application) == "test") {
            // If there is no current activity, or it is not a FragmentActivity, no dialog is shown
            // and nothing fails.
            val ac = application.activityLifeCycle.currentActivity
            (ac as? FragmentActivity)?.let {
                bindDialog(
                    AdLoadFailDialogBinder(
                        adType,
                        error
                    )
                ).show(it)
            }
        }
    }
}
