package instance

import parameters.ParametersHolder
import scope.Scope
import task.lock.Koin

class InstanceContext constructor(koin: Koin, val scope: Scope, val createValue: (() -> ParametersHolder)?) {

    /**
     * Built once when the context is made; with no factory this is an empty ParametersHolder(0).
     */
    val value = createValue?.invoke() ?: ParametersHolder(0)

}
