/*
 * Koin definition that builds an ExplainViewModel from the container's Application and ignores
 * parameters; as a factory, it runs on every resolution.
 */
package app.di2

import android.app.Application
import com.norbetro.wnlcx.module.compass.explain.ExplainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 ExplainViewModel
 */
object ExplainViewModelDef : Function2<Scope, ParametersHolder, ExplainViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ExplainViewModel {
        return ExplainViewModel(
            scope.get<Application>()
        )
    }
}
