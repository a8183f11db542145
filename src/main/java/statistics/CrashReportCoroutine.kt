/*
 * Wraps a throwable as an entity named exception, with its stack trace quoted into JSON extra, and
 * stores it through addStatistics on the non-crash path.
 */
package statistics

import com.welsalia.statistics.db.entity.StatisticsEntity
import org.json.JSONObject

class CrashReportCoroutine(private val throwable: Throwable) {
    suspend operator fun invoke() {
        val statisticsEntity = StatisticsEntity().apply {
            name = "exception"
            extra = """{"stackTrace": ${JSONObject.quote(throwable.stackTraceToString())}}"""
        }
        StatisticsLib.addStatistics(statisticsEntity, false)
    }
}
