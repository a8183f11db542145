package app.di

import android.app.Application
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel

/**
 * Only the Application is requested; params are never read here.
 */
object AccountSettingViewModelFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return AccountSettingViewModel(
            scope.c(null, Application::class, null)
        )
    }
}
