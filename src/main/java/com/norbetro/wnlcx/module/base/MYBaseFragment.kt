/*
 * Base fragment that styles the status bar, tracks resume state as pageState and offers subclasses
 * showInterstitialAd. If AdOptionUtil refuses the key, that method runs the action at once.
 * Otherwise it stores the action as pendingAction, starts loading through a lazily built AdLoader
 * and runs the stored action if loading fails. The loader is destroyed in onDestroy.
 */
package com.norbetro.wnlcx.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ad.loader.AdLoader
import ad.manager.AdOptionUtil
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.base.arch.BaseViewModel
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener
import pagestate.PageStateHolder
import statusbar.StatusBarUtils

abstract class MYBaseFragment<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMFragment<VB, VM>(), PageStateHolder {

    override fun isAdEnabled(): Boolean = false

    // 1：已恢复，2：已暂停
    private var resumeState: Int = 2

    override val pageState: Int
        get() = resumeState

    // 存储待执行的回调
    internal var pendingAction: (() -> Unit)? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(requireActivity())
        StatusBarUtils.setLightStatusBar(activity)
    }

    // 懒加载的广告加载器实例
    private val interstitialAd: AdLoader by lazy {
        // Built on first access using requireActivity, so that first access must happen while the
        // fragment is attached.
        AdLoader(requireActivity(), this, AdLoaderCallback(this))
    }

    override fun onDestroy() {
        // 销毁广告加载器
        interstitialAd.destroy()
        super.onDestroy()
    }

    // 供子类调用：按需加载插屏广告，并在合适时机执行回调
    fun showInterstitialAd(key: String?, action: () -> Unit) {
        // 1. 判断用户是否有权限看广告
        if (!AdOptionUtil.isOperationAllowed(key)) {
            action.invoke() // 无权，直接执行回调
            return
        }
        // 2. 有权，则存储回调，并加载广告
        this.pendingAction = action

        interstitialAd.load(object : ATInterstitialAutoLoadListener {
            override fun onInterstitialAutoLoaded(placementId: String?) {
            }

            override fun onInterstitialAutoLoadFail(placementId: String?, adError: AdError?) {
                pendingAction?.invoke() // 加载失败时，也确保回调被执行
            }
        })
    }

    override fun onPause() {
        super.onPause()
        resumeState = 2
    }

    override fun onResume() {
        super.onResume()
        resumeState = 1
    }

}
