/*
 * Creates an AhzyViewModel from the scope's Application, ignoring params; as a factory definition,
 * each request builds a new one.
 */
package app.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welsalia.common.module.base.AhzyViewModel

object BaseViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AhzyViewModel(scope.get<Application>())
    }
}
