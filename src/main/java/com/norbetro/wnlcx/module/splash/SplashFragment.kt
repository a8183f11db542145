/*
 * Hosts the guide page: once the activity exists it makes the status bar transparent with light
 * styling, then binds the view model and this fragment into the layout, with the fragment as
 * lifecycle owner so LiveData bindings update.
 */
package com.norbetro.wnlcx.module.splash

import android.os.Bundle
import com.norbetro.wnlcx.databinding.FragmentSplashBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import statusbar.StatusBarUtils

class SplashFragment : MYBaseFragment<FragmentSplashBinding, SplashViewModel>() {

    override val viewModel: SplashViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(requireActivity())
        StatusBarUtils.setLightStatusBar(activity)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
    }

}
