/*
 * Loops forever: waits delayMillis, runs one retry pass and logs the result; a failed pass is
 * logged and the loop continues.
 */
package ahzy.retry

import kotlinx.coroutines.delay
import app.log2.LogRouter

class RetryInitJob(val delayMillis: Long) {
    suspend fun run() {
        while (true) {
            delay(delayMillis)
            runCatching {
                RetryLib.processRetries()
            }.onSuccess {
                LogRouter.log("retry success")
            }.onFailure {
                LogRouter.log("retry fail: $it")
            }
        }
    }
}
