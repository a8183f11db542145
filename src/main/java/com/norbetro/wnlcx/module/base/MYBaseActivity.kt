/*
 * Base activity that sets the status bar style on create and tracks whether it is resumed,
 * exposing that as pageState for PageStateHolder.
 */
package com.norbetro.wnlcx.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.BaseViewModel
import pagestate.PageStateHolder
import statusbar.StatusBarUtils

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> :
    BaseVMActivity<VB, VM>(), PageStateHolder {

    // 1：已恢复，2：已暂停
    private var resumeState: Int = 1

    override val pageState: Int get() = resumeState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent status bar is set before its light icons.
        StatusBarUtils.setTransparentStatusBar(this)
        StatusBarUtils.setLightStatusBar(this)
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
