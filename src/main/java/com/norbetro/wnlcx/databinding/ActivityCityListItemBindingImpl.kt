/*
 * Binds one city row to a Pair of Region and Hour24 and to an edit-mode flag through a dirty-bit
 * mask. Each setter sets a bit under a lock and requests a rebind, and executeBindings applies
 * only the groups whose bits are set. The Region supplies the name and, for the local city, a pin
 * drawable; the Hour24 supplies the weather icon and the temperature text; edit mode shows or
 * hides the delete icon. Nothing is observed, so onFieldChange never reports a change.
 */
package com.norbetro.wnlcx.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.data.net.response.Hour24
import corner.ViewCornerHelper

open class ActivityCityListItemBindingImpl : ActivityCityListItemBinding {

    /**
     * Bits: 0x1 means the Pair was set, 0x2 the edit flag was set and 0x4 a full invalidation. The
     * mask starts with every bit set until invalidateAll narrows it to 0x4.
     */
    private var mDirtyFlags: Long = -1L

    // view binding
    private val mboundView0: ConstraintLayout
    private val mboundView3: TextView

    /**
     * Maps five views by index: 4 is image, 1 is ivDel and 2 is tvName, all passed to the base
     * class; 0 is the root layout and 3 the temperature text.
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
        bindingComponent, root, 0,
        bindings[4] as ImageView,
        bindings[1] as ImageView,
        bindings[2] as TextView
    ) {
        image.setTag(null)
        ivDel.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        mboundView3 = bindings[3] as TextView
        mboundView3.setTag(null)
        tvName.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Id 33 takes the Pair and id 12 the edit flag; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            33 -> {
                setViewModel(variable as Pair<Region, Hour24>?)
            }

            12 -> {
                setIsEdit(variable as Boolean)
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setViewModel(viewModel: Pair<Region, Hour24>?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(33)
        super.requestRebind()
    }

    override fun setIsEdit(isEdit: Boolean) {
        this.mIsEdit = isEdit
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Snapshots and clears the mask under the lock, then computes every value before it touches
     * any view.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        val isEdit = mIsEdit
        // The defaults are used when data is missing: 0 equals View.VISIBLE, 0 is the icon
        // resource, and the text and drawable are null.
        var ivDelVisibility = 0
        var viewModelSecondIcon2Ex = 0
        var viewModelSecondTempEx: String? = null
        var viewModelFirstName: String? = null
        var drawableTvName: Drawable? = null
        // 0x5 covers a new Pair or a full invalidation; a null Pair or a null half leaves the
        // defaults in place.
        if ((dirtyFlags and 0x5L) != 0L) {
            var viewModelSecond: Hour24? = null
            var viewModelFirst: Region? = null
            if (viewModel != null) {
                viewModelSecond = viewModel.second
                viewModelFirst = viewModel.first
            }
            if (viewModelSecond != null) {
                viewModelSecondIcon2Ex = viewModelSecond.icon2Ex
                viewModelSecondTempEx = viewModelSecond.tempEx
            }
            var viewModelFirstIsLocal = false
            if (viewModelFirst != null) {
                viewModelFirstName = viewModelFirst.name
                viewModelFirstIsLocal = viewModelFirst.isLocal
            }
            dirtyFlags = if (viewModelFirstIsLocal) {
                dirtyFlags or 0x10L
            } else {
                dirtyFlags or 0x8L
            }
            // 当前定位城市在名称右侧显示标记图标
            if (viewModelFirstIsLocal) {
                drawableTvName = AppCompatResources.getDrawable(tvName.context, R.drawable.ic_city_item_pin)
            }
        }
        // 0x6 covers an edit-flag change or a full invalidation. The delete icon keeps VISIBLE
        // only in edit mode; for example, isEdit false sets ivDelVisibility to View.GONE.
        if ((dirtyFlags and 0x6L) != 0L) {
            dirtyFlags = if (isEdit) {
                dirtyFlags or 0x40L
            } else {
                dirtyFlags or 0x20L
            }
            if (!isEdit) {
                ivDelVisibility = View.GONE
            }
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            image.setImageResource(viewModelSecondIcon2Ex)
            TextViewBindingAdapter.setText(mboundView3, viewModelSecondTempEx)
            TextViewBindingAdapter.setText(tvName, viewModelFirstName)
            // For a city that is not local, the null drawable clears any pin left from an earlier
            // bind of this view.
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableTvName, null)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            ivDel.visibility = ivDelVisibility
        }
        // The corner radius is applied only on full invalidation, which means after construction
        // or after a call to invalidateAll.
        if ((dirtyFlags and 0x4L) != 0L) {
            ViewCornerHelper.setCornerRadius(10f, mboundView0)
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
     * Replaces the mask with 0x4, which both the 0x5 and 0x6 checks include, so the next pass
     * refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
