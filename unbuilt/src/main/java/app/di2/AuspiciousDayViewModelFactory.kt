package app.di2

import android.app.Application
import android.os.Bundle

import com.norbetro.wnlcx.module.almanac.auspicious.AuspiciousDayViewModel

import rd.c_2
import od.a_2

/**
 * The Bundle comes from params; the Application comes from scope.
 */
val AuspiciousDayViewModelFactory: Function2<c_2, a_2, AuspiciousDayViewModel> = { scope,params ->
    AuspiciousDayViewModel(scope.c(null, Application::class, null), params.a<Bundle>(Bundle::class))
}
