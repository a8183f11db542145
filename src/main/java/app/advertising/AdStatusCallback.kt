package app.advertising

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError

/** Hears every ad's life: load, show, click, close, video and reward events, and errors. */
interface AdStatusCallback {
    enum class AdFormat { SPLASH, INTERSTITIAL, REWARD, NATIVE }

    fun adLoad(adType: AdFormat, adInfo: ATAdInfo?)
    fun adShow(adType: AdFormat, adInfo: ATAdInfo?)
    fun adClick(adType: AdFormat, adInfo: ATAdInfo?)
    fun adClose(adType: AdFormat, adInfo: ATAdInfo?)
    fun adVideoStart(adType: AdFormat, adInfo: ATAdInfo?)
    fun adVideoEnd(adType: AdFormat, adInfo: ATAdInfo?, isPlayOver: Boolean)
    fun adReward(adInfo: ATAdInfo?)
    fun adError(adType: AdFormat, error: AdError?)
}
