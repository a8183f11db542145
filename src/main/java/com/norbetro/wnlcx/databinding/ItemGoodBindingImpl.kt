/*
 * Binds one product item to a GoodInfoWrap and a shared reduced LiveData. The wrapper's select
 * ObservableBoolean chooses the background drawable and the text colours. Its goodInfo fills the
 * name, the rounded original price and the optional angle-copy badge. The reduced flag, together
 * with goodInfo, sets the price text through AhzyVipViewModel.getPriceText. Dirty bits collect
 * changes from the setters and the two observed fields, and executeBindings reads and clears them
 * under a lock before touching only the views whose inputs changed.
 */
package com.norbetro.wnlcx.databinding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.binding.RoundCornerOutline
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.norbetro.wnlcx.BR
import app.databinding.bindShow

class ItemGoodBindingImpl : ItemGoodBinding {
    /**
     * Bits: 0x1 select, 0x2 reduced LiveData, 0x4 view model, 0x8 full refresh. 0x10 to 0x200 are
     * added during a pass to record which select branch was taken.
     */
    private var mDirtyFlags: Long = -1

    /**
     * mapBindings collects the 8 tagged views; sViewsWithIds is null, so none are located by id
     * alone.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            8,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * super receives 2 observed-field slots: 0 for the item's select flag and 1 for reduced.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View?,
        bindings: Array<Any>
    ) : super(
        bindingComponent,
        root,
        2
    ) {
        this.mboundView0 = bindings[0] as FrameLayout
        mboundView0!!.tag = null
        this.mboundView1 = bindings[1] as LinearLayout
        mboundView1!!.tag = null
        this.mboundView2 = bindings[2] as TextView
        mboundView2!!.tag = null
        this.mboundView3 = bindings[3] as TextView
        mboundView3!!.tag = null
        this.mboundView4 = bindings[4] as TextView
        mboundView4!!.tag = null
        this.mboundView5 = bindings[5] as TextView
        mboundView5!!.tag = null
        this.mboundView6 = bindings[6] as LinearLayout
        mboundView6!!.tag = null
        this.mboundView7 = bindings[7] as TextView
        mboundView7!!.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Dispatches by BR id to setReduced or setViewModel; unknown ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (BR.reduced == variableId) {
            setReduced(variable as MutableLiveData<Boolean?>?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as GoodInfoWrap?)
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
        // Routes observer callbacks by slot: 0 is the item's select flag and 1 is the reduced
        // LiveData.
        when (localFieldId) {
            0 -> return onChangeViewModelSelect(
                `object` as ObservableBoolean?,
                fieldId
            )
            1 -> return onChangeReduced(
                `object` as MutableLiveData<Boolean?>?,
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelSelect(
        viewModelSelect: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Any change to select sets 0x1, which only the colour and background branch (0xd)
            // reads.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeReduced(
        reduced: MutableLiveData<Boolean?>?,
        fieldId: Int
    ): Boolean {
        when (fieldId) {
            // Any change to reduced sets 0x2, which only the price-text branch (0xe) reads.
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Snapshot and clear under the lock, so a change arriving mid-pass is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val reduced = this.mReduced
        val viewModel2 = this.mViewModel
        // reduced is read only when reduced, the view model or a full refresh is pending;
        // otherwise it stays null.
        val reducedGet: Boolean? =
            if ((dirtyFlags and 0xeL) != 0L && reduced != null) reduced.value else null
        var localSelectDrawable: Drawable? = null
        var viewModelSelectGetBoolean: Boolean = false
        var localSelectTextColor = 0
        var localSelectPriceTextColor = 0
        var goodInfo2: GoodInfo? = null
        var modelName: String? = null
        var modelAngleCopy: String? = null
        var showAngleCopy = false
        var priceText: String? = null

        // 0xf matches any input bit, and the inner tests split the work by which inputs changed.
        if ((dirtyFlags and 0xfL) != 0L) {
            if ((dirtyFlags and 0xdL) != 0L) {
                var viewModelSelect2: ObservableBoolean? = null
                if (viewModel2 != null) {
                    // read viewModel.select
                    viewModelSelect2 = viewModel2.select
                }
                // Moves slot 0 onto the current item's select flag and drops the previous item's
                // flag, so a rebound row observes only its own item.
                updateRegistration(0, viewModelSelect2)

                if (viewModelSelect2 != null) {
                    // read viewModel.select.get()
                    viewModelSelectGetBoolean = viewModelSelect2.get()
                }
                if ((dirtyFlags and 0xdL) != 0L) {
                    if (viewModelSelectGetBoolean) {
                        dirtyFlags = dirtyFlags or 0x20L
                        dirtyFlags = dirtyFlags or 0x80L
                        dirtyFlags = dirtyFlags or 0x200L
                    } else {
                        dirtyFlags = dirtyFlags or 0x10L
                        dirtyFlags = dirtyFlags or 0x40L
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                // Selected and unselected items get different text colours and background
                // drawables. A missing view model or select flag counts as unselected.
                localSelectTextColor = if (viewModelSelectGetBoolean) Color.parseColor("#FFFFFFFF") else Color.parseColor("#FF000000")
                localSelectDrawable = if (viewModelSelectGetBoolean) AppCompatResources.getDrawable(
                    mboundView1!!.context,
                    2131232045
                ) else AppCompatResources.getDrawable(
                    mboundView1!!.context,
                    2131232044
                )
                // Both price labels use the same selected colour as the name but have their own
                // unselected colour.
                localSelectPriceTextColor =
                    if (viewModelSelectGetBoolean) Color.parseColor("#FFFFFFFF") else Color.parseColor("#FF46290C")
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                if (viewModel2 != null) {
                    // read viewModel.goodInfo
                    goodInfo2 = viewModel2.goodInfo
                }
                // 0xc is a new view model or full refresh; a change to reduced alone does not
                // reach this block.
                if ((dirtyFlags and 0xcL) != 0L) {
                    var modelOriginalPrice: Double? = null
                    if (goodInfo2 != null) {
                        // read viewModel.goodInfo.originalPrice, name and angleCopy
                        modelOriginalPrice = goodInfo2.originalPrice
                        modelName = goodInfo2.name
                        modelAngleCopy = goodInfo2.angleCopy
                    }
                    // A null original price unboxes to 0.0, so the label shows the prefix followed
                    // by 0.
                    val safeUnboxMViewModelOriginalPrice = ViewDataBinding.safeUnbox(modelOriginalPrice)
                    // Only an empty string hides the badge. A null angleCopy counts as non-empty,
                    // so showAngleCopy becomes true and mboundView7 receives null text.
                    val angleCopyEmpty = if (modelAngleCopy != null) modelAngleCopy == "" else false
                    val roundedOriginalPrice = Math.round(safeUnboxMViewModelOriginalPrice)
                    showAngleCopy = !angleCopyEmpty
                    priceText = "\u00a5" + roundedOriginalPrice
                }
            }
        }
        // Runs only on full refresh, because these view settings depend on no variable.
        if ((dirtyFlags and 8L) != 0L) {
            // Rounded item background and a struck-through original price
            mboundView1!!.outlineProvider = RoundCornerOutline()
            mboundView1!!.clipToOutline = true
            mboundView5!!.paint.flags = 16
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            ViewBindingAdapter.setBackground(mboundView1, localSelectDrawable)
            mboundView2!!.setTextColor(localSelectTextColor)
            mboundView3!!.setTextColor(localSelectPriceTextColor)
            mboundView4!!.setTextColor(localSelectPriceTextColor)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, modelName)
            TextViewBindingAdapter.setText(mboundView5, priceText)
            // Passes showAngleCopy to bindShow for the badge row.
            bindShow(mboundView6!!, showAngleCopy)
            TextViewBindingAdapter.setText(mboundView7, modelAngleCopy)
        }
        // Recomputed when reduced, the item or everything changes, with a null reduced value
        // treated as false. With no goodInfo, the previous text stays in place.
        if ((dirtyFlags and 0xeL) != 0L) {
            if (goodInfo2 != null) {
                mboundView4!!.text = "" + AhzyVipViewModel.Companion.getPriceText(goodInfo2, reducedGet ?: false);
            }
        }
    }

    /**
     * 0x8 alone passes every branch test in executeBindings, since 0xf, 0xd, 0xe and 0xc all
     * include it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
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

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
    private val mboundView0: FrameLayout?
    private val mboundView1: LinearLayout?
    private val mboundView2: TextView?
    private val mboundView3: TextView?
    private val mboundView4: TextView?
    private val mboundView5: TextView?
    private val mboundView6: LinearLayout?
    private val mboundView7: TextView?
    override fun setReduced(reduced: MutableLiveData<Boolean?>?) {
        // reduced is registered in slot 1 as soon as it is set, unlike select, which is registered
        // during executeBindings. Its changes therefore reach onChangeReduced even before the next
        // pass.
        updateLiveDataRegistration(1, reduced)
        this.mReduced = reduced
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.reduced)
        super.requestRebind()
    }

    /**
     * A new item sets 0x4, which passes the select, goodInfo and price branches in the next pass.
     */
    override fun setViewModel(viewModel: GoodInfoWrap?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }
}
