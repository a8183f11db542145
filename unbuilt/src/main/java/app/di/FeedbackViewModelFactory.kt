package app.di

import android.app.Application
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.net.AhzyApi

/**
 * AhzyApi is the type networkModule registers with MainApiFactory; params stay unused.
 */
object FeedbackViewModelFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return FeedbackViewModel(
            scope.c(null, Application::class, null),
            scope.c(null, AhzyApi::class, null)
        )
    }
}
