package app.pay

import android.util.Log
import crash.CrashCallback

/** Test-channel crash listener: prints the whole trace to the console. */
class DebugCrashListener(private val app: AhzyApplication) : CrashCallback {
    override fun onCrash(thread: Thread, throwable: Throwable) {
        System.err.println("${app.packageName} crashed on ${thread.name}: ${Log.getStackTraceString(throwable)}")
    }

    override suspend fun report(crashText: String) {}
}
