/*
 * Pairs a Koin scope with creation parameters, taken from createValue when given or else an empty
 * ParametersHolder.
 */
package instance

import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstanceContext constructor(koin: Koin, val scope: Scope, val createValue: (() -> ParametersHolder)?) {

    val value = createValue?.invoke() ?: ParametersHolder()

}
