/*
 * Builds HourViewModel for Koin: Application and MainApi are resolved from the scope, the Bundle
 * from parameters the caller supplies.
 */
package app.di2

import android.app.Application
import android.os.Bundle

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.calendar.hour.HourViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val HourViewModelFactory: Function2<Scope, ParametersHolder, HourViewModel> = { scope,params ->
    HourViewModel(scope.get<Application>(),scope.get<MainApi>(), params.get<Bundle>())
}
