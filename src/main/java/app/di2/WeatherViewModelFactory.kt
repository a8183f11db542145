/*
 * Builds WeatherViewModel for Koin from the scope's Application and MainApi; the parameters holder
 * is left unused.
 */
package app.di2

import android.app.Application

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.weather.WeatherViewModel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val WeatherViewModelFactory: Function2<Scope, ParametersHolder, WeatherViewModel> = { scope,_ ->
    WeatherViewModel(scope.get<Application>(), scope.get<MainApi>())
}
