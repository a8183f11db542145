/*
 * Shows the hour page through data binding, wiring the binding to its view model and the fragment,
 * then requesting an interstitial ad.
 */
package com.norbetro.wnlcx.module.calendar.hour

import android.os.Bundle
import com.norbetro.wnlcx.databinding.FragmentHourBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class HourFragment : MYBaseFragment<FragmentHourBinding, HourViewModel>() {
    /**
     * Koin builds HourViewModel with this fragment's arguments Bundle, which supplies the day
     * shown.
     */
    override val viewModel by viewModel<HourViewModel> { parametersOf(arguments) }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel
        binding.page = this
        binding.lifecycleOwner = this
        showInterstitialAd("calender_hour_inter_ad") {}
    }
}
