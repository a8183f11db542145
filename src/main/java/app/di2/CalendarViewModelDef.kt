/*
 * Koin definition that builds a CalenderViewModel from the container's Application and MainApi,
 * ignores the passed parameters, and throws if either binding is missing.
 */
package app.di2

import android.app.Application
import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.calendar.CalenderViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * 创建 CalenderViewModel
 */
object CalendarViewModelDef : Function2<Scope, ParametersHolder, CalenderViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CalenderViewModel {
        return CalenderViewModel(
            scope.get<Application>(),
            scope.get<MainApi>()
        )
    }
}
