package app.pay

import com.anythink.core.api.ATAdInfo

/** The app-wide TopOn listener: each shown ad is counted (and its income uploaded) by the Application. */
class TopOnListener(private val app: AhzyApplication) {
    fun onAdShow(adInfo: ATAdInfo?) {
        app.recordAdShow(adInfo)
    }
}
