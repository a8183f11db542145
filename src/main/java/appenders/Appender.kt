package appenders

import logconfig.LogConfig

/** One output of the rainy logger. */
interface Appender {
    fun append(config: LogConfig, level: Int, tag: String, msg: String)
}
