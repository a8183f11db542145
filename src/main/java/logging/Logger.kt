/*
 * Base logger that compares Koin Level values in enum order against the threshold given at
 * construction and passes accepted messages to the subclass's write.
 */
package logging

import org.koin.core.logger.Level

abstract class Logger(val level: Level) {

    /**
     * 写入日志，子类实现该类，实现具体的日志打印或者写入的操作
     */
    abstract fun write(level: Level, msg: String)

    /**
     * 调用该方法写入日志
     */
    fun log(level: Level, msg: String) {
        if (this.level <= level) { // 判断是否可以输入
            write(level, msg)
        }
    }

    /**
     * Uses the same test as log, so callers can skip building a message that would be discarded.
     */
    fun isLoggable(level: Level): Boolean {
        return this.level <= level
    }

    /**
     * 写入debug级别的日志
     */
    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }
}
