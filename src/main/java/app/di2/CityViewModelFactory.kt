/*
 * Builds CityViewModel for Koin using only the scope's Application, ignoring injection parameters.
 */
package app.di2

import android.app.Application

import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val CityViewModelFactory: Function2<Scope, ParametersHolder, CityViewModel> = { scope,_ ->
    CityViewModel(scope.get<Application>())
}
