/*
 * Hosts the mine tab page. Once the activity is created it makes the status bar transparent and
 * light, binds the view model, itself and its lifecycle to the layout, and may request a native ad
 * and an interstitial ad, each gated by its own AdOptionUtil switch. The follow-up action runs at
 * once when the interstitial switch is off; otherwise it is parked in pendingAction while the
 * interstitial loads. onResume and onPause toggle the flag that pageState reports to
 * PageStateHolder, and onDestroy tears down the interstitial loader.
 */
package com.norbetro.wnlcx.module.mine

import ad.loader.AdLoader
import ad.manager.AdOptionUtil
import android.os.Bundle
import android.widget.TextView
import com.welsalia.common.module.mine.AhzyMineFragment
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.databinding.FragmentMineBinding
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import interstitial.InterstitialCallback
import nativead.NativeAdLoader
import navigation.FragmentNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import pagestate.PageStateHolder
import statusbar.StatusBarUtils

class MineFragment : AhzyMineFragment<FragmentMineBinding, MineViewModel>(), PageStateHolder {

    private val mineViewModel by viewModel<MineViewModel>()

    /**
     * Lazy, so requireActivity is only called on first use, which happens after the fragment is
     * attached.
     */
    private val nativeAdLoader by lazy {
        NativeAdLoader(requireActivity())
    }
    private val interstitialAd by lazy {
        AdLoader(requireActivity(), this, MineFragmentInterstitialCallback(this))
    }

    /**
     * Set only when the mine_inter_ad switch allows the interstitial; when the switch is off the
     * action runs immediately and this stays null.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * 1 while resumed, 2 otherwise, including before the first resume; pageState reports this
     * value.
     */
    private var resumeState: Int = 2

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(requireActivity())
        StatusBarUtils.setLightStatusBar(activity)
        mViewBinding.viewModel = mineViewModel
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        mTopBar?.setTitle("")

        // The native ad is requested only when the mine_native_ad switch allows it; otherwise the
        // ad view is left as the layout defines it.
        if (AdOptionUtil.isOperationAllowed("mine_native_ad")) {
            nativeAdLoader.loadAd(
                mViewBinding.mineNativeAdView,
                null,
                0
            )
        }
        val action = MineEmptyAction

        // 插屏广告关闭时直接执行动作，否则在广告回调后执行
        if (!AdOptionUtil.isOperationAllowed("mine_inter_ad")) {
            action()
        } else {
            pendingAction = action
            interstitialAd.load(InterstitialCallback(this))
        }
    }

    override fun onDestroy() {
        // Reading the lazy property here creates the loader if it was never used, so destroy runs
        // in every case before the base teardown.
        interstitialAd.destroy()
        super.onDestroy()
    }

    override fun provideTopMenu(): TextView {
        return mViewBinding.includeVersion.version
    }

    override fun onMember() {
        FragmentNavigator(this).args(null).navigate(MemberFragment::class.java)
    }

    override fun getViewModel(): MineViewModel {
        return mineViewModel
    }

    override val pageState: Int
        get() = resumeState

    override fun onResume() {
        super.onResume()
        resumeState = 1
    }

    override fun onPause() {
        super.onPause()
        resumeState = 2
    }
}
