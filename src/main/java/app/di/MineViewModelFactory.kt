/*
 * Creates an AhzyMineViewModel with only the Application from the scope; registered as a factory,
 * so every request yields a new instance.
 */
package app.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welsalia.common.module.mine.AhzyMineViewModel

object MineViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AhzyMineViewModel(
            scope.get<Application>()
        )
    }
}
