package logging

import org.koin.core.logger.Level as LogLevel

/**
 * Level NONE: write runs only for messages logged at NONE or above.
 */
class ConsoleLogger : Logger(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {
        System.err.println("should not see this - $level - $msg")
    }

}
