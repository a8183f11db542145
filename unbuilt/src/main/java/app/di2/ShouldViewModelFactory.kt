package app.di2

import android.app.Application
import android.os.Bundle

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.almanac.should.ShouldViewModel

import rd.c_2
import od.a_2

/**
 * Arguments keep the constructor's order: Application and MainApi from scope, then params' Bundle.
 */
val ShouldViewModelFactory: Function2<c_2, a_2, ShouldViewModel> = { scope,params ->
    ShouldViewModel(scope.c(null, Application::class, null),scope.c(null, MainApi::class, null), params.a<Bundle>(Bundle::class))
}
