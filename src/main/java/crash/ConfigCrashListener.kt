package crash

import android.util.Log

/** Uncaught-exception filter: records the crash, tells the config's listeners, then lets the default handler run. */
class ConfigCrashListener(private val config: CrashConfig) : (Thread, Throwable) -> Boolean {
    override fun invoke(thread: Thread, throwable: Throwable): Boolean {
        CrashMonitor.save(Log.getStackTraceString(throwable))
        config.debugListener?.onCrash(thread, throwable)
        config.listener.onCrash(thread, throwable)
        CrashActivityCallbacks.finishAll()
        return false
    }
}
