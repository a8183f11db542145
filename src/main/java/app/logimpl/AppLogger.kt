/*
 * Implements Logger by passing messages to LogCore at Android Log priorities: DEBUG for logDebug,
 * WARN for logWarning, and ERROR for logError and error. error joins the message and the
 * throwable's stack trace with a newline and passes an empty argument array.
 */
package app.logimpl

import android.util.Log
import com.rainy.log.Builder
import logapi.Logger
import logcore.LogCore
import java.util.concurrent.atomic.AtomicBoolean

object AppLogger : Logger {
    @JvmField
    var builder: Builder? = null

    @JvmField
    val initialized = AtomicBoolean(false)

    fun logDebug(format: String, vararg args: Any?) {
        // 级别 3：调试
        LogCore.log(Log.DEBUG, format, arrayOf(args))
    }

    fun logWarning(msg: String?, vararg args: Any?) {
        // 级别 5：警告
        LogCore.log(Log.WARN, msg, arrayOf(args))
    }

    fun logError(msg: String?, vararg args: Any?) {
        LogCore.log(Log.ERROR, msg, arrayOf(args))
    }

    fun error(t: Throwable, msg: String?) {
        LogCore.log(Log.ERROR, msg + "\n" + t.stackTraceToString(), arrayOf())
    }
}
