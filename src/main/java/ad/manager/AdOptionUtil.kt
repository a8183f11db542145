package ad.manager

import app.pay.AhzyLib
import com.squareup.moshi.Json
import prefs.Prefs

/** One switch of the remote ad/operation config: on or off, with an optional url and number. */
class AdOption(val key: String, val status: Boolean, val url: String? = null, val value: Int? = null)

/** The review and ad config the maker's server gives for this app version and channel. */
class AdOptionInfo(
    @Json(name = "appStatus") var status: String? = null,
    val userTrackId: String? = null,
    val options: List<AdOption>? = null,
) {
    val appStatus get() = status

    fun setAppStatus(appStatus: String) {
        status = appStatus
    }
}

/**
 * The remote ad/operation config. Nothing is allowed before it has arrived, and no ad while the
 * app is under review (AUDITING); the test channel's chosen app state overrides the server's.
 */
object AdOptionUtil {
    var adOptionInfo: AdOptionInfo? = null

    private fun appStatus() = AhzyLib.config.testConfig?.appState?.takeIf { it.isNotEmpty() } ?: adOptionInfo?.appStatus

    private fun option(key: String?) = adOptionInfo?.options?.firstOrNull { it.key == key }

    /** Under store review. */
    fun checkAuditor() = appStatus() == "AUDITING"

    fun isAdDisabled() = appStatus() != "ADVERTISING"

    fun shouldShowAd() = !checkAuditor()

    fun shouldShowAds() = !checkAuditor()

    /** The switch is on and ads are not blocked by review. */
    fun isOperationAllowed(key: String?) = !isAdDisabled() && getOperationSwitch(key)

    fun getOperationSwitch(key: String?) = option(key)?.status == true

    fun isEnabled(key: String?) = isOperationAllowed(key)

    fun getAdUrlBySource(key: String?) = option(key)?.url

    fun getIntValue(key: String?) = option(key)?.value

    fun getNumValue(key: String?) = option(key)?.value ?: 0

    fun isUserTrackIdUnset() = adOptionInfo?.userTrackId.isNullOrEmpty()

    private val app get() = AhzyLib.config.application

    /** True once: on the first start after install. */
    fun isFirstActivation(): Boolean {
        val first = !Prefs.getBoolean(app, "sp_activated", false)
        if (first) Prefs.putBoolean(app, "sp_activated", true)
        return first
    }

    /** Seconds since the app was last opened (0 on the first open); records this open. */
    fun getOpenAppDuration(): Long {
        val now = System.currentTimeMillis()
        val last = Prefs.getLong(app, "sp_last_open_time", 0L).takeIf { it != 0L }
        Prefs.putLong(app, "sp_last_open_time", now)
        return if (last == null) 0L else (now - last) / 1000
    }
}
