/*
 * Koin definition that builds a MainViewModel from the container's Application and ignores
 * parameters; as a factory, it runs on every resolution.
 */
package app.di2

import android.app.Application
import com.norbetro.wnlcx.module.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 MainViewModel
 */
object MainViewModelDef : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel {
        return MainViewModel(
            scope.get<Application>()
        )
    }
}
