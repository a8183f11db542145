/*
 * Builds CityListViewModel for Koin from the scope's Application and MainApi; injection parameters
 * are accepted but ignored.
 */
package app.di2

import android.app.Application

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.weather.citylist.CityListViewModel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val CityListViewModelFactory: Function2<Scope, ParametersHolder, CityListViewModel> = { scope,_->
    CityListViewModel(scope.get<Application>(), scope.get<MainApi>())
}
