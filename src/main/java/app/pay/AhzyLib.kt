package app.pay

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

/** The channel and app state chosen in the test channel's config dialog. */
data class TestConfig(val channel: String?, val appState: String?)

/** The store-review override: an app status forced for review builds. */
class StoreCheck(val appStatus: String?)

class AhzyConfig(
    val application: Application,
    var isDebug: Boolean = false,
    var storeCheck: StoreCheck? = null,
    var deviceLoginEnabled: Boolean = true,
    var testConfig: TestConfig? = null,
)

/**
 * The maker's library facade: channel, login, VIP, pay and store-advertising calls.
 */
object AhzyLib {
    lateinit var config: AhzyConfig

    /** The market channel from the manifest's UMENG_CHANNEL meta-data ("test" is the test channel). */
    fun getMarketChannel(context: Context): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("UMENG_CHANNEL") ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    fun getChannelName(context: Context): String = getMarketChannel(context)

    fun getChannel(context: Context): String = getMarketChannel(context)
}
