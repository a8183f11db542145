package app.di2

import android.app.Application
import android.os.Bundle
import com.norbetro.wnlcx.module.mine.member.MemberViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 MemberViewModel，第一个参数为 Bundle
 */
object MemberViewModelDef : Function2<Scope, ParametersHolder, MemberViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MemberViewModel {
        // Takes the Bundle passed as a parameter; without one the view model gets an empty Bundle.
        val bundle: Bundle = parameters.getOrNull() ?: Bundle()
        return MemberViewModel(
            scope.get<Application>(),
            bundle
        )
    }
}
