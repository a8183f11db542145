package app.di2

import android.app.Application

import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel

import rd.c_2
import od.a_2

/**
 * Params are ignored; only the Application is taken from scope.
 */
val CityViewModelFactory: Function2<c_2, a_2, CityViewModel> = { scope,_ ->
    CityViewModel(scope.c(null, Application::class, null))
}
