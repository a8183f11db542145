package app.di

import android.app.Application
import com.welsalia.common.module.mine.AhzyMineViewModel

/**
 * Registered for AhzyMineViewModel; takes only the Application, never reading params.
 */
object MineViewModelFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return AhzyMineViewModel(
            scope.c(null, Application::class, null)
        )
    }
}
