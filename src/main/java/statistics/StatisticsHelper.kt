package statistics

import com.welsalia.statistics.db.entity.StatisticsEntity

/** What the statistics library asks the app for: the upload, and who and which version records. */
interface StatisticsHelper {
    suspend fun upload(list: List<StatisticsEntity>): Boolean

    val encodedDeviceId: String

    val versionCode: Int
}
