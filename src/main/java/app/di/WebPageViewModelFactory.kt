/*
 * Constructs a WebPageViewModel on each request from the scope's Application and the shared
 * AhzyApi single, leaving params unused.
 */
package app.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.net.AhzyApi

object WebPageViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return WebPageViewModel(
            scope.get<Application>(),
            scope.get<AhzyApi>())
    }
}
