package logcore

import appenders.Appender
import logconfig.LogConfig

/** The running rainy logger: its config and outputs. */
object LogManager {
    var config: LogConfig? = null
    val appenders: MutableList<Appender> = mutableListOf()

    fun log(level: Int, tag: String, msg: String) {
        val c = config ?: return
        if (level < c.level) return
        appenders.forEach { it.append(c, level, tag, msg) }
    }
}
