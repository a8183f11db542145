/*
 * Adds the user and time to each statistics entity, then uploads the list with the app's channel
 * name through an AhzyApi injected by Koin.
 */
package app.pay

import com.welsalia.common.net.AhzyApi
import com.welsalia.statistics.db.entity.StatisticsEntity
import statistics.StatisticsLib
import org.koin.java.KoinJavaComponent

class UploadStatisticsCoroutine(
    private val statistics: List<StatisticsEntity>,
    private val application: AhzyApplication
) {
    suspend operator fun invoke(){
        // Any exception, including a failed upload, is caught and dropped, so the caller never
        // sees an error.
        runCatching {
                val api = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java)
                .value
            statistics.forEach {
                StatisticsLib.fillUserAndTime(it)
            }
            api
                .uploadStatistics(
                    statistics,
                    AhzyLib.getChannelName(application)
                )
        }
    }
}
