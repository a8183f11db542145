/*
 * Holds a suspend block that runs with the given scope as its receiver when invoked.
 */
package app.ui.events

import kotlinx.coroutines.CoroutineScope

class ExecuteWithPageStateLambda(val block: suspend CoroutineScope.() -> Any?) {
    suspend operator fun invoke(scope: CoroutineScope) = scope.block()
}
