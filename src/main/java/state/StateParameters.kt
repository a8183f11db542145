package state

import androidx.lifecycle.SavedStateHandle
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

/**
 * Parameters that hand out the given [SavedStateHandle] when it is asked for by class,
 * and fall back to the passed values otherwise.
 */
class StateParameters(
    val handle: SavedStateHandle?,
    values: List<Any>,
) : ParametersHolder(values.toMutableList()) {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(clazz: KClass<*>): T? {
        // Matched by exact class only; any other request, subtypes included, goes to the parent
        // lookup.
        return if (clazz == SavedStateHandle::class) {
            handle as T
        } else {
            super.getOrNull(clazz)
        }
    }
}
