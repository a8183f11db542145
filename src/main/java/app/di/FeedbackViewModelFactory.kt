/*
 * Builds a FeedbackViewModel on each request from the scope's Application and the AhzyApi single,
 * so networkModule must also be loaded to supply it.
 */
package app.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi

object FeedbackViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return FeedbackViewModel(
            scope.get<Application>(),
            scope.get<AhzyApi>()
        )
    }
}
