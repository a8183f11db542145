/*
 * Waits delayMillis in the coroutine, then asks AhzyLib to resume the background splash ad.
 */
package app.pay

import kotlinx.coroutines.delay

class ResumeBgSplashAdTask(
    private val delayMillis: Long,
) {
    suspend fun run() {
        delay(delayMillis)
        AhzyLib.resumeBgSplashAd()
    }
}
