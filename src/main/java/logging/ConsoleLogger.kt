/*
 * Logger whose threshold is Level.NONE, so log reaches write only for messages at NONE or a level
 * ordered after it.
 */
package logging

import org.koin.core.logger.Level

class ConsoleLogger : Logger(Level.NONE) {
    override fun write(level: Level, msg: String) {
        System.err.println("should not see this - $level - $msg")
    }

}
