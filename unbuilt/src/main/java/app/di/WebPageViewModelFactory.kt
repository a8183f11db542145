package app.di

import android.app.Application
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.net.AhzyApi

/**
 * Takes AhzyApi, registered in networkModule with MainApiFactory; params stay unused.
 */
object WebPageViewModelFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return WebPageViewModel(
            scope.c(null, Application::class, null),
            scope.c(null, AhzyApi::class, null))
    }
}
