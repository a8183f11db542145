package app.pay

import timing.Delays

class PauseBgSplashAdTask(
    private val delayMillis: Long,
) {
    suspend fun run() {
        // The splash ad resumes only after the full delay has passed.
        Delays.pause(delayMillis)
        AhzyLib.resumeBgSplashAd()
    }
}
