/*
 * Builds one StatisticsEntity per call and hands it to StatisticsLib.addStatistics with false as
 * its second argument. Name, action and obj are cut to at most 50 characters, extra is stored as
 * JSON text, and device info is added only when asked.
 */
package app.pay

import app.log2.LogRouter
import com.welsalia.statistics.db.entity.StatisticsEntity
import org.json.JSONObject
import statistics.StatisticsLib

class AddStatisticsCoroutine(
    private val action: String?,
    private val name: String,
    private val obj: String?,
    private val extra: JSONObject?,
    private val withDeviceInfo: Boolean
) {
    suspend operator fun invoke() {
        LogRouter.i("addStatistics, action: $action")
        val statistics = StatisticsEntity()
        statistics.name = if (name.length > 50) name.substring(0, 50) else name
        // A null action counts as length 0, so it stays null; obj below is handled the same way.
        statistics.action = if ((action?.length ?: 0) > 50) action?.substring(0, 50) else action
        statistics.obj = if ((obj?.length ?: 0) > 50) obj?.substring(0, 50) else obj
        statistics.extra = extra?.toString()
        if (withDeviceInfo) {
            StatisticsLib.addDeviceInfo(statistics)
        }
        StatisticsLib.addStatistics(statistics, false)
    }
}
