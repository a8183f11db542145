package app.pay

import ad.manager.ErrorReporter
import app.log2.LogRouter
import com.welsalia.statistics.db.entity.StatisticsEntity
import statistics.StatisticsHelper
import device.DeviceIdUtil

class StatisticsUploader(
    private val application: AhzyApplication,
) : StatisticsHelper {
    override suspend fun upload(list: List<StatisticsEntity>): Boolean {
        // Only Exceptions become false. Errors still propagate to the caller.
        return try {
            application.api.uploadStatistics(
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
     * The device id is sent encoded with base64Encode2, matching the login request.
     */
    override val deviceId2: String
        get() = ErrorReporter.base64Encode2(DeviceIdUtil.getDeviceId(application))

    override val versionCode: Int
        get() = application.getVersionCode()
}
