/*
 * Builds Day40ViewModel for Koin from the scope's Application and MainApi, discarding any
 * injection parameters.
 */
package app.di2

import android.app.Application

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.weather.day40.Day40ViewModel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val Day40ViewModelFactory: Function2<Scope, ParametersHolder, Day40ViewModel> = { scope,_ ->
    Day40ViewModel(scope.get<Application>(), scope.get<MainApi>())
}
