/*
 * Builds the complaint view model; AppModules registers it as a factory, so each lookup makes a
 * new instance.
 */
package app.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.net.AhzyApi

/**
 * Same two scope.get calls as FeedbackViewModelFactory; params are never read here.
 */
object ComplaintViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // AhzyApi resolves to the one single built by MainApiFactory.
        return AhzyVipServiceComplaintViewModel(
            scope.get<Application>(),
            scope.get<AhzyApi>())
    }
}
