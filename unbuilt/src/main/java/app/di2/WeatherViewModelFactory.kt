package app.di2

import android.app.Application

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.weather.WeatherViewModel

import rd.c_2
import od.a_2

/**
 * Params are ignored; both arguments come from scope in constructor order.
 */
val WeatherViewModelFactory: Function2<c_2, a_2, WeatherViewModel> = { scope,_ ->
    WeatherViewModel(scope.c(null, Application::class, null), scope.c(null, MainApi::class, null))
}
