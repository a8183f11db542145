/*
 * Koin definition that builds a CompassViewModel from the container's Application and ignores
 * parameters; as a factory, it runs on every resolution.
 */
package app.di2

import android.app.Application
import com.norbetro.wnlcx.module.compass.CompassViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 CompassViewModel
 */
object CompassViewModelDef : Function2<Scope, ParametersHolder, CompassViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompassViewModel {
        return CompassViewModel(
            scope.get<Application>()
        )
    }
}
