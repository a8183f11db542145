/*
 * Lets a filter claim uncaught exceptions and passes the rest to defaultHandler; any Exception
 * thrown by either is swallowed.
 */
package app.crash

/**
 * 拦截异常，或者向下一个异常处理器传递异常。
 */
class ChainedExceptionHandler : Thread.UncaughtExceptionHandler {
    /**
     * 捕获到的异常，如果处理就不再抛出，否则继续到原本的[defaultHandler]异常处理器进行处理。
     */
    var filter: ((thread: Thread, throwable: Throwable) -> Boolean)? = null

    /**
     * 用作接下来的异常处理器。
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            // A null filter or a false result passes the throwable on.
            if (filter?.invoke(thread, throwable) == true) {
                return
            }
            defaultHandler?.uncaughtException(thread, throwable)
        } catch (ex: Exception) {
            // ignore the exception
        }
    }
}
