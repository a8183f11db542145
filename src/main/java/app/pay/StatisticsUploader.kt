/*
 * Implements StatisticsHelper for the app. It uploads lists of statistics entities with the
 * channel name through the server API, and it supplies an encoded device id and the version code.
 */
package app.pay

import ad.manager.ErrorReporter
import app.log2.LogRouter
import com.welsalia.statistics.db.entity.StatisticsEntity
import android.app.Application
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent
import statistics.StatisticsHelper
import device.DeviceIdUtil

class StatisticsUploader(
    private val application: Application,
) : StatisticsHelper {
    override suspend fun upload(list: List<StatisticsEntity>): Boolean {
        // Returns true once the upload call finishes without throwing. Any Exception is logged at
        // info level and turned into false.
        return try {
            KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).uploadStatistics(
                list,
                AhzyLib.getChannelName(application)
            )
            true
        } catch (e: Exception) {
            LogRouter.broadcaster.logInfo("upload statisticsEntity fail: ${e.message}")
            false
        }
    }

    /**
     * Worked out again on each read by base64-encoding the device id.
     */
    override val encodedDeviceId: String
        get() = ErrorReporter.base64Encode2(DeviceIdUtil.getDeviceId(application))

    /**
     * The app's version code (the params provider's, else the package's).
     */
    override val versionCode: Int
        get() = AhzyLib.versionCode(application)
}
