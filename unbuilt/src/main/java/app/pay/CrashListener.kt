package app.pay

import android.util.Log
import crash.CrashCallback

/** The framework's crash listener: logs the crash now and the recorded one on the next run. */
class CrashListener(private val app: AhzyApplication) : CrashCallback {
    override fun onCrash(thread: Thread, throwable: Throwable) {
        Log.e("Crash", "uncaught on ${thread.name} in ${app.packageName}", throwable)
    }

    override suspend fun report(crashText: String) {
        Log.e("Crash", "crash of an earlier run:\n$crashText")
    }
}
