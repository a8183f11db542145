package com.norbetro.wnlcx.module.splash

import android.os.Bundle
import com.norbetro.wnlcx.databinding.FragmentSplashBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import statusbar.StatusBarUtils

class SplashFragment : MYBaseFragment<FragmentSplashBinding, SplashViewModel>() {

    /**
     * NONE skips synchronization, so the first access must come from the main thread.
     */
    override val viewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) {
        e2.a_2.f(
            this, { cd.a_2(viewModelStore) },
            SplashViewModel::class, null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(requireActivity())
        StatusBarUtils.setLightStatusBar(activity)
        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        // Data binding needs a lifecycle owner to observe the view model's LiveData.
        mViewBinding.lifecycleOwner = this
    }

}
