/*
 * Shows the compass explanation page. It binds its view model and itself into the layout. When ads
 * are enabled and this slot is allowed, it loads a native ad into the ad container, and it always
 * asks the base fragment for an interstitial with an empty callback.
 */
package com.norbetro.wnlcx.module.compass.explain

import android.os.Bundle
import com.norbetro.wnlcx.databinding.FragmentExplainBinding
import com.norbetro.wnlcx.module.base.MYBaseFragment
import ad.manager.AdOptionUtil
import nativead.NativeAdLoader
import org.koin.androidx.viewmodel.ext.android.viewModel

class ExplainFragment : MYBaseFragment<FragmentExplainBinding, ExplainViewModel>() {

    override val viewModel: ExplainViewModel by viewModel()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mViewBinding.viewModel = viewModel
        mViewBinding.page = this
        // Setting the lifecycle owner lets LiveData bindings in the layout follow this fragment's
        // lifecycle.
        mViewBinding.lifecycleOwner = this

        val adContainer = mViewBinding.adContainer
        val activity = requireActivity()
        // 广告未关闭且该位置已开启时加载信息流广告
        if (!AdOptionUtil.isAdDisabled() && AdOptionUtil.isOperationAllowed("tab3_explain_mess")) {
            NativeAdLoader(activity).loadAd(adContainer, null, 0)
        }
        showInterstitialAd(
            "tab3_explain_inter"
        ) { }
    }

}
