/*
 * Builds ShouldViewModel for Koin, resolving Application and MainApi from the scope and taking the
 * Bundle from caller-supplied injection parameters.
 */
package app.di2

import android.app.Application
import android.os.Bundle

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.almanac.should.ShouldViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ShouldViewModelFactory: Function2<Scope, ParametersHolder, ShouldViewModel> = { scope,params ->
    ShouldViewModel(scope.get<Application>(),scope.get<MainApi>(), params.get<Bundle>())
}
