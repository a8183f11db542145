/*
 * Builds AlmanacViewModel for Koin from the scope's Application and MainApi, ignoring any
 * parameters passed at injection.
 */
package app.di2

import android.app.Application

import com.norbetro.wnlcx.data.net.MainApi
import com.norbetro.wnlcx.module.almanac.AlmanacViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val  AlmanacViewModelFactory: Function2<Scope, ParametersHolder, AlmanacViewModel> = { scope,_ ->
    AlmanacViewModel(scope.get<Application>(), scope.get<MainApi>())
}
