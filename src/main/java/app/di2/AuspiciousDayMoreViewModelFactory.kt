/*
 * Builds AuspiciousDayMoreViewModel for Koin from the scope's Application and a Bundle the caller
 * must pass as an injection parameter.
 */
package app.di2

import android.app.Application
import android.os.Bundle

import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuspiciousDayMoreViewModelFactory: Function2<Scope, ParametersHolder, AuspiciousDayMoreViewModel> = {scope: Scope, params: ParametersHolder ->
    AuspiciousDayMoreViewModel(scope.get<Application>(), params.get<Bundle>())
}
