/*
 * Wraps a suspend block, and invoking the wrapper runs the block with the given scope.
 */
package app.ui.events

import kotlinx.coroutines.CoroutineScope

class ExecuteLambda(val block: suspend CoroutineScope.() -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope) = scope.block()
}
