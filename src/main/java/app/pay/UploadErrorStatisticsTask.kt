/*
 * Runs StatisticsLib.uploadAllError from a suspend function, with no error handling of its own.
 */
package app.pay

import statistics.StatisticsLib

class UploadErrorStatisticsTask {
    suspend fun run() {
        StatisticsLib.uploadAllError()
    }
}
