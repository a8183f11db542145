package app.di

import android.app.Application
import com.welsalia.common.module.base.AhzyViewModel

/**
 * Registered in AppModules for AhzyViewModel; params are never read here.
 */
object BaseViewModelFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return AhzyViewModel(scope.c(null, Application::class, null))
    }
}
