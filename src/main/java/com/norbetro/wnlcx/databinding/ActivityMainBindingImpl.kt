/*
 * Binds activity_main. The secondary constructor maps three views through sViewsWithIds: the root
 * LinearLayout at 0, realTabContent at 1 and tabHost at 2. It passes the last two to the base
 * class. setPage and setViewModel store their values without marking anything dirty or asking for
 * a rebind. executeBindings just clears the flag that invalidateAll set, so a binding pass changes
 * no view.
 */
package com.norbetro.wnlcx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.main.MainActivity
import com.norbetro.wnlcx.module.main.MainViewModel
import com.welsalia.base.widget.tab.StableFragmentTabHost

/**
 * Binds the main layout; page and viewModel are held for the views, which bind no expression.
 */
class ActivityMainBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ActivityMainBinding(bindingComponent, root, 0, bindings[1] as FrameLayout, bindings[2] as StableFragmentTabHost) {
    /**
     * Starting with all bits set makes hasPendingBindings report true before the first pass.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: LinearLayout = bindings[0] as LinearLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    /**
     * Property initializers and init blocks run in the order they are declared. mDirtyFlags and
     * mboundView0 are therefore already set when this block clears the tag and calls
     * invalidateAll.
     */
    init {
        mboundView0.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // The nullable cast accepts null. A value of any other type throws ClassCastException.
            BR.page -> setPage(variable as MainActivity?)
            BR.viewModel -> setViewModel(variable as MainViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: MainActivity?) {
        mPage = page
    }

    override fun setViewModel(viewModel: MainViewModel?) {
        mViewModel = viewModel
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
        synchronized(this) { mDirtyFlags = 0 }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // 0x4 is the one bit this class ever sets. Any nonzero value would equally keep
        // hasPendingBindings true until executeBindings runs.
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }

    companion object {
        /**
         * The companion object is initialized on first use, which happens before the secondary
         * constructor reads sViewsWithIds.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.realTabContent, 1)
            put(R.id.tabHost, 2)
        }
    }
}
