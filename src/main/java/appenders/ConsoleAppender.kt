/*
 * Prints each message to logcat at the given level, its tag preceded by the configured prefix.
 */
package appenders

import android.util.Log
import logconfig.LogConfig

/** Writes log lines to logcat. */
class ConsoleAppender : Appender {
    override fun append(config: LogConfig, level: Int, tag: String, msg: String) {
        Log.println(level, config.prefixTagName + tag, msg)
    }
}
