/*
 * Runs the block in the receiver scope, bounded by withTimeout only when millis is positive, and
 * returns the block's result.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

suspend fun CoroutineScope.executeBlock(
    millis: Long,
    block: suspend CoroutineScope.() -> Any?,
): Any? {
    return if (millis > 0) {
        withTimeout(millis) {
            block.invoke(this)
        }
    } else {
        block.invoke(this)
    }
}
