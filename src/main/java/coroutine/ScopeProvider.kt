package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide coroutine scope (background work that outlives screens). */
object ScopeProvider {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun appScope(): CoroutineScope = scope
}
