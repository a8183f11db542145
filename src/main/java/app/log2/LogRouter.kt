/*
 * Sends log calls through one shared TreeBroadcaster, which is itself a LogTree, to every tree in
 * treeArray. Each shorthand function on LogRouter calls the broadcaster. The broadcaster loops
 * over treeArray and hands the same message, throwable and arguments to each tree, so with an
 * empty array a call does nothing. setNextTag gives each current tree a tag for the calling
 * thread.
 */
package app.log2

import java.util.ArrayList

object LogRouter {
    private val trees = ArrayList<LogTree>()

    /**
     * Volatile, so a newly assigned array is seen by other threads. Each loop reads the reference
     * once, so a swap during a broadcast takes effect on the next call.
     */
    @Volatile
    @JvmField
    var treeArray: Array<LogTree> = emptyArray()

    @JvmField
    val broadcaster = TreeBroadcaster()

    /**
     * Only this function is JvmStatic, so Java can call LogRouter.log directly; the others are
     * reached through INSTANCE.
     */
    @JvmStatic
    fun log(message: String?) = broadcaster.logDebug(message)
    fun d(message: String?) = broadcaster.logDebug(message)
    fun debug(message: String?) = broadcaster.logDebug(message)
    fun logBuf(message: String?) = broadcaster.logDebug(message)
    fun verbose(message: String?) = broadcaster.logVerbose(message)
    fun info(message: String?) = broadcaster.logInfo(message)
    fun i(message: String?) = broadcaster.logInfo(message)
    fun w(message: String?) = broadcaster.logInfo(message)
    fun error(t: Throwable?, message: String?) = broadcaster.logException(t, message)
    fun e(t: Throwable?, message: String?) = broadcaster.logException(t, message)

    class TreeBroadcaster : LogTree() {

        override fun logDebug(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.logDebug(message, *args)
            }
        }

        override fun logVerbose(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.logVerbose(message, *args)
            }
        }

        override fun logInfo(message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.logInfo(message, *args)
            }
        }

        override fun logWarning(t: Throwable?) {
            for (tree in treeArray) {
                tree.logWarning(t)
            }
        }

        override fun logError(t: Throwable?) {
            for (tree in treeArray) {
                tree.logError(t)
            }
        }

        override fun logException(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in treeArray) {
                tree.logException(t, message, *args)
            }
        }

        fun debug(message: String?) = logDebug(message)
        fun log(message: String?) = logDebug(message)
        fun info(message: String?) = logInfo(message)
        fun error(t: Throwable?, message: String?) = logException(t, message)

        // Writes the tag into each tree's ThreadLocal for the calling thread only. Other threads,
        // and trees assigned to treeArray afterwards, do not get it.
        fun setNextTag(tag: String?) {
            for (tree in treeArray) {
                tree.currentTag.set(tag)
            }
        }
    }

    abstract class LogTree {
        /**
         * Holds a per-thread tag, which is null until setNextTag runs on that thread.
         */
        @JvmField
        val currentTag = ThreadLocal<String>()

        abstract fun logDebug(message: String?, vararg args: Any?)

        abstract fun logVerbose(message: String?, vararg args: Any?)

        abstract fun logWarning(t: Throwable?)

        abstract fun logInfo(message: String?, vararg args: Any?)

        abstract fun logError(t: Throwable?)

        abstract fun logException(t: Throwable?, message: String?, vararg args: Any?)
    }
}
