/*
 * Builds AuspiciousDayViewModel for Koin; Application comes from the scope, while the Bundle must
 * be supplied as an injection parameter.
 */
package app.di2

import android.app.Application
import android.os.Bundle

import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuspiciousDayViewModelFactory: Function2<Scope, ParametersHolder, AuspiciousDayViewModel> = { scope,params ->
    AuspiciousDayViewModel(scope.get<Application>(), params.get<Bundle>())
}
