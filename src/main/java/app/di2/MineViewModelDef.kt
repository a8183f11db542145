/*
 * Koin definition that builds a MineViewModel from the container's Application and ignores
 * parameters; as a factory, it runs on every resolution.
 */
package app.di2

import android.app.Application
import com.norbetro.wnlcx.module.mine.MineViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 MineViewModel
 */
object MineViewModelDef : Function2<Scope, ParametersHolder, MineViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MineViewModel {
        return MineViewModel(
            scope.get<Application>()
        )
    }
}
