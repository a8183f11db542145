/*
 * Binds the city list screen's views to a CityListActivity page and a CityListViewModel. It
 * records what changed in a bit mask and applies only the affected view updates on the next
 * executeBindings pass. Setters and the observed isEdit LiveData set bits under a lock and request
 * a rebind; executeBindings then takes and clears the mask and updates the back button, the
 * edit/cancel toggle, the add button and the RecyclerView. The back and edit clicks return through
 * _internalCallbackOnClick by source id, while the add click goes through a reusable listener that
 * holds the page.
 */
package com.norbetro.wnlcx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.module.weather.citylist.CityListActivity
import com.norbetro.wnlcx.module.weather.citylist.CityListViewModel
import app.binding.setThrottledClick
import callback.ClickCallback
import corner.ViewCornerHelper

open class ActivityCityListBindingImpl : ActivityCityListBinding, ClickCallback.ClickCallbackListener {

    /**
     * Kept across passes so that executeBindings reuses one listener object and only swaps the
     * page it points to.
     */
    private var mPageOnAddClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Bits: 0x1 means the isEdit value changed, 0x2 a page was set, 0x4 a view model was set and
     * 0x8 a full invalidation. The mask starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private var mDirtyFlags: Long = -1L

    // view binding
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView4: TextView

    private val mCallback7: View.OnClickListener
    private val mCallback6: View.OnClickListener

    /**
     * Maps the five views of the layout into an array by index; index 3 is the RecyclerView handed
     * to the base class, and the other four are kept in the fields below.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 1,
        bindings[3] as RecyclerView
    ) {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        recyclerView.setTag(null)
        setRootTag(root)
        // Source ids 1 and 2 match the branches of _internalCallbackOnClick: 1 closes the page and
        // 2 toggles edit mode.
        mCallback7 = ClickCallback(this, 2)
        mCallback6 = ClickCallback(this, 1)
        invalidateAll()
    }

    /**
     * Dispatches by variable id: 24 is the page and 33 the view model, the same ids each setter
     * reports through notifyPropertyChanged. Any other id returns false to show it was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            24 -> {
                setPage(variable as CityListActivity?)
            }

            33 -> {
                setViewModel(variable as CityListViewModel?)
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setPage(page: CityListActivity?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(24)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: CityListViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    /**
     * Snapshots and clears the mask under the lock, so a change that arrives during the pass sets
     * fresh bits for a later pass instead of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page = mPage
        val viewModel = mViewModel
        var mPageOnAddClickAndroidViewViewOnClickListener: OnClickListenerImpl? = null
        // 0xa covers a new page or a full invalidation; with a null page no listener is prepared
        // in this pass.
        if ((dirtyFlags and 0xaL) != 0L && page != null) {
            var listener = this.mPageOnAddClickAndroidViewViewOnClickListener
            if (listener == null) {
                listener = OnClickListenerImpl()
                this.mPageOnAddClickAndroidViewViewOnClickListener = listener
            }
            mPageOnAddClickAndroidViewViewOnClickListener = listener.setValue(page)
        }
        var colorInt = 0
        var javaLangStringEdit: String? = null
        // 0xd covers an isEdit change, a new view model or a full invalidation. Re-registering
        // here points the observer at the current view model's isEdit, and a null value unboxes to
        // false, so the button then reads 编辑.
        if ((dirtyFlags and 0xdL) != 0L) {
            val viewModelIsEdit: LiveData<Boolean>? = viewModel?.isEdit
            updateLiveDataRegistration(0, viewModelIsEdit)
            // 非编辑状态时按钮显示“编辑”，编辑状态时显示“取消”
            val notEditing = !ViewDataBinding.safeUnbox(viewModelIsEdit?.value)
            dirtyFlags = if (notEditing) {
                dirtyFlags or 0x20L or 0x80L
            } else {
                dirtyFlags or 0x10L or 0x40L
            }
            javaLangStringEdit = if (notEditing) "编辑" else "取消"
            // One ARGB color int per state, turned into the button's background drawable further
            // down.
            colorInt = if (notEditing) -9857025 else -13760
        }
        // Runs only on full invalidation: it wires the clicks once, sets the corner radii and
        // turns off item animations.
        if ((dirtyFlags and 0x8L) != 0L) {
            setThrottledClick(mboundView1, mCallback6)
            ViewCornerHelper.setCornerRadius(6f, mboundView2)
            setThrottledClick(mboundView2, mCallback7)
            ViewCornerHelper.setCornerRadius(6f, mboundView4)
            recyclerView.itemAnimator = null
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingAdapter.setBackground(mboundView2, Converters.convertColorToDrawable(colorInt))
            TextViewBindingAdapter.setText(mboundView2, javaLangStringEdit)
        }
        if ((dirtyFlags and 0xaL) != 0L) {
            mPageOnAddClickAndroidViewViewOnClickListener?.let { setThrottledClick(mboundView4, it) }
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the mask with 0x8 instead of OR-ing into it; every group check in executeBindings
     * includes 0x8, so the next pass refreshes all views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        super.requestRebind()
    }

    /**
     * Only local field 0, the isEdit LiveData registered in executeBindings, is watched; any other
     * id reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelIsEdit(`object` as MutableLiveData<Boolean>?, fieldId)
        }
        return false
    }

    /**
     * Sets bit 0x1 only for BR._all notifications, and returning true tells the base class that
     * the binding is now dirty.
     */
    private fun onChangeViewModelIsEdit(
        viewModelIsEdit: MutableLiveData<Boolean>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Reads mPage and mViewModel into locals once, so a setter running at the same time cannot
     * swap them between the null check and the call.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                // localize variables for thread safety
                val page = mPage
                if (page != null) {
                    page.finish()
                }
            }
            2 -> {
                // localize variables for thread safety
                val viewModel = mViewModel
                viewModel?.apply {
                    // Flipping isEdit fires the LiveData registered at local field 0, which sets
                    // bit 0x1 and rebinds the button's text and color.
                    isEdit.value = !isEdit.value!!
                }
            }
        }
    }

    /**
     * One instance is rebound to the current page on each pass; setValue returns null for a null
     * page, so no listener is attached in that case.
     */
    open class OnClickListenerImpl : View.OnClickListener {
        private var value: CityListActivity? = null

        fun setValue(value: CityListActivity?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun onClick(arg0: View) {
            // Forwards the clicked view to the page's onAddClick.
            value!!.onAddClick(arg0)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
