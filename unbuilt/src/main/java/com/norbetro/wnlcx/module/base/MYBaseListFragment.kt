/*
 * Base list fragment for items of type T. After the inherited onActivityCreated runs, it applies
 * BarHelper to the host activity, so every subclass gets the same bar setup.
 */
package com.norbetro.wnlcx.module.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel
import statusbar.BarHelper

/**
 * 业务感知的列表页基类，负责为所有继承的列表页统一配置状态栏。
 */
abstract class MYBaseListFragment<VB : ViewBinding, VM : BaseListViewModel<T>, T> :
    BaseListFragment<VB, VM, T>() {

    /**
     * 配置状态栏。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        BarHelper.applyBar(activity)
    }
}
