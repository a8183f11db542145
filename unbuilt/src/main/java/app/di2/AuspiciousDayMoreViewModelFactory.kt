package app.di2

import android.app.Application
import android.os.Bundle

import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreViewModel

import rd.c_2
import od.a_2

/**
 * Constructor arguments follow the view model's parameter order; the Bundle comes from params.
 */
val AuspiciousDayMoreViewModelFactory: Function2<c_2, a_2, AuspiciousDayMoreViewModel> = {scope:c_2, params:a_2 ->
    AuspiciousDayMoreViewModel(scope.c(null, Application::class, null), params.a<Bundle>(Bundle::class))
}
