/*
 * Builds an AccountSettingViewModel from the container's Application; AppModules registers it as a
 * factory, so each request gets a new instance.
 */
package app.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel

object AccountSettingViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AccountSettingViewModel(
            scope.get<Application>()
        )
    }
}
