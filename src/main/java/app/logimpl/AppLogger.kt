package app.logimpl

import com.rainy.log.Builder
import logapi.Logger
import logcore.LogCore
import java.util.concurrent.atomic.AtomicBoolean

object AppLogger : Logger {
    @JvmField
    var builder: Builder? = null

    @JvmField
    val initialized = AtomicBoolean(false)

    /**
     * Levels match android.util.Log: 3 is DEBUG and 5 is WARN.
     */
    fun logDebug(format: String, vararg args: Any?) {
        // 级别 3：调试
        LogCore.log(3, format, arrayOf(args))
    }

    fun logWarning(msg: String?, vararg args: Any?) {
        // 级别 5：警告
        LogCore.log(5, msg, arrayOf(args))
    }

    fun logError(msg: String?, vararg args: Any?) {
        LogCore.log(6, msg, arrayOf(args))
    }

    fun error(t: Throwable, msg: String?) {
        LogCore.log(6, msg + "\n" + t.stackTraceToString(), arrayOf())
    }
}
