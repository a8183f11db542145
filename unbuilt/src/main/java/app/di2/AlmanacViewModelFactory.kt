package app.di2

import android.app.Application

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.almanac.AlmanacViewModel

import rd.c_2
import od.a_2

/**
 * Params are ignored; both arguments come from scope in constructor order.
 */
val  AlmanacViewModelFactory: Function2<c_2, a_2, AlmanacViewModel> = { scope,_ ->
    AlmanacViewModel(scope.c(null, Application::class, null), scope.c(null, MainApi::class, null))
}
