/*
 * Binds the 40-day weather screen to a Region, a Day40Fragment page and a Day40ViewModel. The
 * region supplies the title text and, for a local region, an end icon. The view model's data
 * LiveData feeds both the LineChart and the RainChart. The page backs a click listener on the back
 * image that finishes the activity. Setters and the LiveData observer set bits in mDirtyFlags and
 * request a rebind, and executeBindings consumes those bits to update only the affected views.
 * Three RecyclerViews are found by id and handed to the base class without being bound here.
 */
package com.norbetro.wnlcx.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.setThrottledClick
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.module.weather.day40.Day40Fragment
import com.norbetro.wnlcx.module.weather.day40.Day40ViewModel
import com.norbetro.wnlcx.utils.weather.LineChart
import com.norbetro.wnlcx.utils.weather.RainChart
import corner.ViewCornerHelper

class FragmentWeatherDay40BindingImpl : FragmentWeatherDay40Binding {
    /**
     * Bits: 0x1 data LiveData, 0x2 region, 0x4 page, 0x8 view model, 0x10 full refresh. 0x20 and
     * 0x40 are added during a pass to record which region branch was taken.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings gathers the 11 views of the layout, including the three listed in sViewsWithIds.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            11,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * super receives 1 observed-field slot, the RecyclerViews from slots 10, 9 and 8, and the
     * title from slot 2. The remaining views are kept in private fields.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent, root, 1, bindings[10] as RecyclerView, bindings[9] as RecyclerView,
        bindings[8] as RecyclerView, bindings[2] as TextView
    ) {
        this.mboundView0 = bindings[0] as LinearLayout
        mboundView0!!.tag = null
        this.mboundView1 = bindings[1] as ImageView
        mboundView1!!.tag = null
        this.mboundView3 = bindings[3] as LinearLayout
        mboundView3!!.tag = null
        this.mboundView4 = bindings[4] as LineChart
        mboundView4!!.tag = null
        this.mboundView5 = bindings[5] as LinearLayout
        mboundView5!!.tag = null
        this.mboundView6 = bindings[6] as RainChart
        mboundView6!!.tag = null
        this.mboundView7 = bindings[7] as LinearLayout
        mboundView7!!.tag = null
        this.tvTitle.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Dispatches by BR id to the three typed setters; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.region == variableId) {
            setRegion(variable as Region?)
        } else if (BR.page == variableId) {
            setPage(variable as Day40Fragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as Day40ViewModel?)
        } else {
            return false
        }
        return true
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the view model's data LiveData, the only observed field here.
        when (localFieldId) {
            0 -> return onChangeViewModelData(
                `object` as MutableLiveData<List<Day30>?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelData(
        viewModelData: MutableLiveData<List<Day30>?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Any change to the data list sets 0x1, which the chart branch (0x19) picks up.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock, so updates that arrive during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val region = this.mRegion
        val page = this.mPage
        val viewModel2 = this.mViewModel
        var regionLocal = false
        var regionName: String? = null
        var regionLocalTvTitleAndroidGraphicsDrawableDrawableNull: Drawable? = null
        var pageJavaLangObjectNullToolbarOnBackClickListener: OnClickListenerImpl? = null
        var viewModelDataGetValue: List<Day30>? = null

        // 0x12 is region change or full refresh. A null region leaves the name null and local
        // false, so the title is cleared and gets no icon.
        if ((dirtyFlags and 0x12L) != 0L) {
            if (region != null) {
                // read region.local and region.name
                regionLocal = region.isLocal
                regionName = region.name
            }
            if ((dirtyFlags and 0x12L) != 0L) {
                if (regionLocal) {
                    dirtyFlags = dirtyFlags or 0x40L
                } else {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
            // A local region gets the icon from a fixed drawable resource. Otherwise the drawable
            // is null, and applying it below removes any icon set earlier.
            if (regionLocal) {
                regionLocalTvTitleAndroidGraphicsDrawableDrawableNull =
                    AppCompatResources.getDrawable(tvTitle.context, 2131231562)
            } else {
                regionLocalTvTitleAndroidGraphicsDrawableDrawableNull = null
            }
        }
        // 0x19 covers a data change, a new view model or full refresh. The LiveData is
        // re-registered in slot 0 so that later updates reach onFieldChange.
        if ((dirtyFlags and 0x19L) != 0L) {
            // read viewModel.data
            val viewModelData = viewModel2?.data
            updateLiveDataRegistration(0, viewModelData)
            // read viewModel.data.getValue()
            viewModelDataGetValue = viewModelData?.value
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            // The listener is created on first use and afterwards only retargeted to the current
            // page, so the same instance is reused across passes.
            if (page != null) {
                // read page
                mPageOnClickBackHomeAndroidViewViewOnClickListener =
                    mPageOnClickBackHomeAndroidViewViewOnClickListener ?: OnClickListenerImpl()
                pageJavaLangObjectNullToolbarOnBackClickListener =
                    mPageOnClickBackHomeAndroidViewViewOnClickListener!!.setValue(page)
            }
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            // A new page or full refresh (0x14) installs a throttled click on the back image. With
            // no page, nothing is attached in this pass.
            pageJavaLangObjectNullToolbarOnBackClickListener?.let { setThrottledClick(mboundView1!!, it) }
        }
        // Corner radii depend on no variable, so they are applied only on full refresh.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewCornerHelper.setCornerRadius(10f, mboundView3!!)
            ViewCornerHelper.setCornerRadius(10f, mboundView5!!)
            ViewCornerHelper.setCornerRadius(10f, mboundView7!!)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            // A null list or a missing view model gives both charts an empty list instead of null.
            mboundView4!!.data = viewModelDataGetValue ?: emptyList()
            mboundView6!!.data = viewModelDataGetValue ?: emptyList()
        }
        if ((dirtyFlags and 0x12L) != 0L) {
            TextViewBindingAdapter.setText(tvTitle, regionName)
            // The third argument is the right-hand slot, so the local icon appears after the title
            // text.
            tvTitle!!.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                regionLocalTvTitleAndroidGraphicsDrawableDrawableNull,
                null
            )
        }
    }

    /**
     * Sets only 0x10. Every branch in executeBindings includes that bit, so a single pass rebinds
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is set, that is, while a pass is still owed.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    // listener class; closes the hosting activity
    class OnClickListenerImpl : View.OnClickListener {
        private var value: Day40Fragment? = null
        /**
         * Returns this for a non-null fragment and null otherwise, so a caller gets no listener
         * without a page.
         */
        fun setValue(value: Day40Fragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) {
                null
            } else {
                this
            }
        }

        /**
         * Finishes the fragment's activity if the fragment is still attached; otherwise the tap
         * has no effect.
         */
        override fun onClick(arg0: View) {
            val baseFragmentobjectNull: Fragment = value!!
            val baseFragmentobjectNullScopedActionGetActivity = baseFragmentobjectNull.activity
            if (baseFragmentobjectNullScopedActionGetActivity != null) {
                baseFragmentobjectNullScopedActionGetActivity.finish()
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These three RecyclerViews are located by id rather than by binding tag, and mapBindings
         * places them in slots 8 to 10.
         */
        init {
            sViewsWithIds.put(R.id.tv_40_1, 8)
            sViewsWithIds.put(R.id.tv_40, 9)
            sViewsWithIds.put(R.id.tv_40_2, 10)
        }
    }
    /**
     * Cached back listener, created lazily and kept across passes by executeBindings.
     */
    private var mPageOnClickBackHomeAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    private val mboundView0: LinearLayout?
    private val mboundView1: ImageView?
    private val mboundView3: LinearLayout?
    private val mboundView4: LineChart?
    private val mboundView5: LinearLayout?
    private val mboundView6: RainChart?
    private val mboundView7: LinearLayout?
    override fun setRegion(region: Region?) {
        // Like the other setters, this stores the value, sets its own bit, notifies observers of
        // the variable and requests a rebind. The views change only in the next executeBindings.
        this.mRegion = region
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.region)
        super.requestRebind()
    }

    override fun setPage(page: Day40Fragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: Day40ViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }
}
