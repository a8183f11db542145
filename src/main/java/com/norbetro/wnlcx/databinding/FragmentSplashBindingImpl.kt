/*
 * Binds the splash layout to a SplashFragment page and a SplashViewModel. The view model's
 * oPicResource LiveData drives the background of imSplashBg, and taps on splashBtn go through a
 * ClickCallback into _internalCallbackOnClick. Setters, LiveData changes and invalidateAll each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock and updates only the views whose bits are set. The click handler reads the
 * page at tap time, so setPage has no view work of its own.
 */
package com.norbetro.wnlcx.databinding

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.binding.setThrottledClick
import callback.ClickCallback
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import com.norbetro.wnlcx.module.splash.SplashFragment
import com.norbetro.wnlcx.module.splash.SplashViewModel
import navigation.FragmentNavigator

class FragmentSplashBindingImpl : FragmentSplashBinding,
    ClickCallback.ClickCallbackListener {
    /**
     * Pending-change bits: 0x1 picture LiveData, 0x2 page, 0x4 view model, 0x8 full refresh. The
     * field starts with every bit set, and the constructor's invalidateAll narrows it to 0x8.
     */
    private var mDirtyFlags = -1L

    /**
     * The 1 passed to super is the number of observed-field slots, used only by oPicResource as
     * slot 0. In the bindings array from mapBindings, slot 0 is the root frame, slot 1 the image
     * and slot 2 the button.
     */
    private constructor(binding: DataBindingComponent?, root: View, bindings: Array<Any>?) : super(binding, root, 1,
        bindings!![1] as ImageView, bindings[2] as RelativeLayout) {
        // Clearing the tags drops the binding markers that mapBindings used to locate these views.
        this.imSplashBg.setTag(null)
        this.mboundView0 = bindings[0] as FrameLayout?
        this.mboundView0!!.setTag(null)
        this.splashBtn.setTag(null)
        setRootTag(root)
        // listeners
        mCallback5 = ClickCallback(this, 1)
        // Schedules the first full pass so the background and the click listener are applied
        // before any variable is set.
        invalidateAll()
    }

    /**
     * Routes a generic variable by its BR id and returns false for ids this layout does not
     * declare, so the caller can tell it was ignored.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.page == variableId) {
            setPage(variable as SplashFragment?)
        }
        else if (BR.viewModel == variableId) {
            setViewModel(variable as SplashViewModel?)
        }
        else {
            return false
        }
        return true
    }

    /**
     * Called when an observed field registered under localFieldId changes; slot 0 is the
     * oPicResource LiveData registered in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOPicResource(`object` as MutableLiveData<Int?>?, fieldId)
        }
        return false
    }
    private fun onChangeViewModelOPicResource(viewModelOPicResource: MutableLiveData<Int?>?, fieldId: Int): Boolean {
        when (fieldId) {
            // Any change (BR._all) marks bit 0x1 so the next pass reloads the background; other
            // field ids are reported as not handled.
            BR._all -> {
                synchronized(this) {
                    this@FragmentSplashBindingImpl.mDirtyFlags = this@FragmentSplashBindingImpl.mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var safeUnboxViewModelOPicResourceGet: Int = 0
        // Reading and clearing in one locked step means a change arriving during binding sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this@FragmentSplashBindingImpl.mDirtyFlags
            this@FragmentSplashBindingImpl.mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        // 0xd is picture change, view-model change or full refresh. For example, after
        // setViewModel only 0x4 is set, and this branch still runs.
        if (((dirtyFlags and 0xdL) != 0L)) {
            // read viewModel.oPicResource
            val viewModelOPicResourceGet = viewModel?.oPicResource
            // Points observer slot 0 at the current view model's LiveData and drops the previous
            // one; a null view model leaves the slot unregistered.
            updateLiveDataRegistration(0, viewModelOPicResourceGet)

            // read viewModel.oPicResource.getValue() safe unboxed int
            safeUnboxViewModelOPicResourceGet = ViewDataBinding.safeUnbox(viewModelOPicResourceGet?.value)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // A null picture value unboxes to 0, and View.setBackgroundResource(0) removes the
            // background.
            this.imSplashBg.setBackgroundResource(safeUnboxViewModelOPicResourceGet)
        }
        // The click listener depends on no variable, so it is attached only on full refresh.
        if ((dirtyFlags and 8L) != 0L) {
            setThrottledClick(this.splashBtn, mCallback5)
        }
    }

    // Each tap advances the guide; the third tap opens the member page
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val page = mPage
        if (page != null) {
            // page.viewModel.progress
            val pageViewModelProgress = page.viewModel.progress
            pageViewModelProgress.setValue(page.viewModel.progress.value!! + 1)

            // page.viewModel.progress.getValue() after the increment
            val pageViewModelProgressGetValue = page.viewModel.progress.value

            // Progress is checked after the increment: 1 shows the second guide image and 2 the
            // third. For example, taps starting from 0 give 1, 2, 3, and any value other than 1, 2
            // or 3 changes nothing.
            if (pageViewModelProgressGetValue == 1) {
                page.viewModel.oPicResource.setValue(R.drawable.splash_guide_2)
            } else{
                if (pageViewModelProgressGetValue == 2) {
                    page.viewModel.oPicResource.setValue(R.drawable.splash_guide_3)
                } else{
                    if (pageViewModelProgressGetValue == 3) {
                        // The bundle carries from_guide=true into the MemberFragment navigation
                        // made through the page's FragmentNavigator.
                        Bundle().also {
                            it.putBoolean("from_guide",true)
                            val navigator = FragmentNavigator(page)
                            navigator.bundle = it
                            FragmentNavigator.navigate(navigator, MemberFragment::class.java)
                        }
                    }
                }
            }
        }
    }
    /**
     * sViewsWithIds is null, so every bound view is reached through its binding tag.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
    /**
     * Created in the constructor with this binding as listener and source id 1.
     */
    private val mCallback5: ClickCallback

    private var mboundView0: FrameLayout? = null

    /**
     * Public entry point: mapBindings collects the 3 views of the layout into the array that the
     * private constructor unpacks.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds))

    /**
     * Stores the page for the click handler and sets bit 0x2, although no branch in
     * executeBindings tests that bit.
     */
    override fun setPage(page: SplashFragment?) {
        this.mPage = page
        synchronized(this) {
                this@FragmentSplashBindingImpl.mDirtyFlags = this@FragmentSplashBindingImpl.mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }
    override fun setViewModel(viewModel: SplashViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
                this@FragmentSplashBindingImpl.mDirtyFlags = this@FragmentSplashBindingImpl.mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    /**
     * True while any dirty bit is set, for example between a setter call and the next
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                    return true
                }
        }
        return false
    }

    /**
     * Assigns rather than ORs 0x8, because every branch in executeBindings (0xd and 8) already
     * accepts that bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }

        requestRebind()
    }

}
