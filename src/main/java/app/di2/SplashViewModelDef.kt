/*
 * Koin definition that builds a SplashViewModel from the container's Application and ignores
 * parameters; as a factory, it runs on every resolution.
 */
package app.di2

import android.app.Application
import com.norbetro.wnlcx.module.splash.SplashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 SplashViewModel
 */
object SplashViewModelDef : Function2<Scope, ParametersHolder, SplashViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel {
        return SplashViewModel(
            scope.get<Application>()
        )
    }
}
