/*
 * Drives the membership page: it shows the remaining discount time from viewModel.countDown as
 * minutes and seconds, and wires the back icon and the buy button to the page once one is set. The
 * countDown LiveData is the one observed field, in slot 0. A new value sets bit 0x1 through
 * onFieldChange, the page sets 0x2, the view model 0x4 and invalidateAll 0x8. executeBindings
 * re-registers the LiveData and rebuilds the text when 0x1, 0x4 or 0x8 is set, and rebinds the
 * listeners when 0x2, 0x4 or 0x8 is set.
 */
package com.norbetro.wnlcx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.setThrottledClick
import com.norbetro.wnlcx.BR
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.mine.member.MemberFragment
import com.norbetro.wnlcx.module.mine.member.MemberViewModel

/**
 * Membership page binding: back, the discount countdown (viewModel.countDown as "限时优惠 mm:ss") and
 * 立即开通, which buys the selected good with the discount state (viewModel.agreementChecked).
 */
class FragmentMemberBindingImpl : FragmentMemberBinding {

    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView2: TextView
    private val mboundView3: TextView
    /**
     * A value of -1 sets every bit, and the constructor's invalidateAll then narrows it to the
     * full-rebind bit.
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    )

    /**
     * The 1 passed to super is the observed-field count, reserving local field 0 for countDown.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent, root, 1,
        bindings[5] as LinearLayout?,
        bindings[4] as RecyclerView?,
        bindings[6] as TextView?,
        bindings[7] as TextView?,
    ) {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as ImageView
        this.mboundView1.tag = null
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.tag = null
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.page -> setPage(variable as MemberFragment?)
            BR.viewModel -> setViewModel(variable as MemberViewModel?)
            else -> return false
        }
        return true
    }

    override fun setPage(page: MemberFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: MemberViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only the LiveData registered at local field 0 reports here, with BR._all for a
        // whole-value change. Returning true asks the base for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        val viewModel = mViewModel
        var countDownText: String? = null
        if ((dirtyFlags and 0xdL) != 0L) {
            val countDown: MutableLiveData<Long>? = viewModel?.countDown
            // Re-registering on every pass moves observation to whichever countDown the current
            // view model holds.
            updateLiveDataRegistration(0, countDown)
            // A null model or an unset value unboxes to 0, which gives "00:00".
            val left = ViewDataBinding.safeUnbox(countDown?.value)
            // Example: 125000 ms left gives minutes 2 and seconds 5000 / 1000 = 5, shown as "限时优惠
            // 02:05". Minutes above 99 print in full, for example 100:00.
            val minutes = left / 60000
            val seconds = left % 60000 / 1000
            countDownText = "限时优惠 " + (if (minutes < 10) "0$minutes" else "$minutes") + ":" + (if (seconds < 10) "0$seconds" else "$seconds")
        }
        // With no page the listeners are not touched, so the views keep whatever listener an
        // earlier pass set.
        if ((dirtyFlags and 0xeL) != 0L && page != null) {
            setThrottledClick(mboundView1, View.OnClickListener { page.requireActivity().onBackPressed() })
            setThrottledClick(mboundView3, View.OnClickListener {
                // The selected good and the agreement flag are read when clicked, from the view
                // model captured by this pass.
                page.startPurchase(viewModel?.selectedGood?.value?.goodInfo, viewModel?.agreementChecked?.value)
            })
        }
        // This uses the same mask as the computation above, so the text is written only when it
        // was recomputed.
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(mboundView2, countDownText)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.goodRecyclerView, 4)
            put(R.id.WeChat, 5)
            put(R.id.protocol, 6)
            put(R.id.protocol2, 7)
        }
    }
}
