/*
 * Binds the membership offer dialog. A countdown LiveData, read as milliseconds, becomes a
 * two-digit minutes and seconds display, and a GoodInfo supplies the reduced price text. Bits 0x1
 * (countdown), 0x2 (goodInfo) and 0x4 (full rebind) record what changed. The setters and the
 * LiveData observer set them, and executeBindings reads and clears them, using mask 0x5 for the
 * clock and mask 0x6 for the price. The countdown is registered in LiveData slot 0, so each
 * emitted value reaches onFieldChange and schedules another bind without the setter being called
 * again.
 */
package com.norbetro.wnlcx.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.data.bean.GoodInfo
import com.norbetro.wnlcx.R
import touch.TouchEventListener

class DialogMemberBindingImpl : DialogMemberBinding {
    private val mboundView0: RelativeLayout

    private var mDirtyFlags: Long = -1

    /**
     * Maps nine views. Indices 5 to 8 are the ids listed in sViewsWithIds.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings[7] as LinearLayout?,
        bindings[6] as TextView?,
        bindings[8] as ImageView?,
        bindings[1] as TextView?,
        bindings[4] as TextView?,
        bindings[5] as RelativeLayout?
    ) {
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        preferentialPrice!!.tag = null
        receive!!.tag = null
        setRootTag(root)
        invalidateAll()
    }

    private val mboundView2: TextView
    private val mboundView3: TextView


    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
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
     * Variable id 2 routes to the countdown and id 7 to the goods info; any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (2 == variableId) {
            setCountDown(variable as MutableLiveData<Long>?)
        } else if (7 == variableId) {
            setGoodInfo(variable as GoodInfo?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCountDown(CountDown: MutableLiveData<Long>?) {
        // Registering before storing swaps the LiveData observed in slot 0, so the previous one
        // stops driving rebinds and the new one starts. Passing null leaves nothing observed.
        updateLiveDataRegistration(0, CountDown)
        this.mCountDown = CountDown
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    override fun setGoodInfo(goodInfo: GoodInfo?) {
        this.mGoodInfo = goodInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeCountDown(`object` as MutableLiveData<Long>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0 marks the countdown dirty. Returning true tells the base class that a rebind
     * is needed.
     */
    private fun onChangeCountDown(CountDown: MutableLiveData<Long>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var goodinfoReducedPrice: String? = null
        val countDownValue = mCountDown
        var countDownValueLongLong = 0L
        val goodInfo = mGoodInfo

        if ((dirtyFlags and 0x5L) != 0L) {
            val countDownValueLong: Long? = countDownValue?.value
            // A null LiveData or a null value unboxes to 0, so the clock then shows 00 and 00.
            countDownValueLongLong = ViewDataBinding.safeUnbox(countDownValueLong)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            // price followed by the currency unit; a missing price reads "null"
            goodinfoReducedPrice = "${goodInfo?.reducedPrice}\u5143"
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            // remaining time as minutes and seconds, padded to two digits
            val minutes = countDownValueLongLong / 60000
            this.mboundView2.text = if (minutes < 10L) "0$minutes" else minutes.toString()
            val seconds = countDownValueLongLong % 60000 / 1000
            this.mboundView3.text = if (seconds < 10L) "0$seconds" else seconds.toString()
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.preferentialPrice, goodinfoReducedPrice)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // The touch listener is attached only on a full rebind. It is set after construction
            // or invalidateAll, not on every countdown tick.
            this.receive!!.setOnTouchListener(TouchEventListener())
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray?

        init {
            sViewsWithIds = SparseIntArray()
            // Maps these view ids to array indices 5 to 8, so that mapBindings places them in the
            // slots the constructor passes to the base class.
            sViewsWithIds.put(R.id.bg_member, 5)
            sViewsWithIds.put(R.id.banner, 6)
            sViewsWithIds.put(R.id.layout_time, 7)
            sViewsWithIds.put(R.id.icon_close, 8)
        }
    }
}
