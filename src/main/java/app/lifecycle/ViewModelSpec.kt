/*
 * Holds what is needed to build a view model: its class, an optional parameter supplier and the
 * owning store.
 */
package app.lifecycle

import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ViewModelSpec<T : Any>(
    val clazz: KClass<T>,
    val parameters: (() -> ParametersHolder)?,
    val viewModelStore: ViewModelStore
) {
    val qualifier: Qualifier? = null
}
