/*
 * Dirty-mask binding with two values: bit 0x1 is the jump listener, 0x2 the close listener and 0x4
 * means everything. Setters OR their bit and request a rebind; executeBindings clears the mask and
 * sets only the listeners whose own bit or the everything bit is set.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.norbetro.wnlcx.BR

class AhzyLayoutCyteZoViewBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AhzyLayoutCyteZoViewBinding(bindingComponent, root, 0, bindings[1] as ImageView, bindings[2] as ImageView, bindings[3] as TextView) {
    /**
     * Set to -1 here, then replaced by 0x4 when init calls invalidateAll.
     */
    private var mDirtyFlags = -1L

    /**
     * Maps 4 tagged views: the FrameLayout, then adClose, adImage and adSkip.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null))

    init {
        (bindings[0] as FrameLayout).tag = null
        adClose.tag = null
        adImage.tag = null
        adSkip.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns false for any id besides onClickJump and onClickClose.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.onClickJump -> setOnClickJump(variable as View.OnClickListener?)
            BR.onClickClose -> setOnClickClose(variable as View.OnClickListener?)
            else -> return false
        }
        return true
    }

    override fun setOnClickJump(onClickJump: View.OnClickListener?) {
        mOnClickJump = onClickJump
        markDirty(0x1L, BR.onClickJump)
    }

    override fun setOnClickClose(onClickClose: View.OnClickListener?) {
        mOnClickClose = onClickClose
        markDirty(0x2L, BR.onClickClose)
    }

    private fun markDirty(flag: Long, id: Int) {
        synchronized(this) { mDirtyFlags = mDirtyFlags or flag }
        notifyPropertyChanged(id)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * After setOnClickClose alone the mask is 0x2: 0x2 and 0x5 is 0, so adImage keeps its
     * listener, while 0x2 and 0x6 is 0x2, so adClose gets mOnClickClose.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        if (dirtyFlags and 0x5L != 0L) adImage.setOnClickListener(mOnClickJump)
        if (dirtyFlags and 0x6L != 0L) adClose.setOnClickListener(mOnClickClose)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Overwrites rather than ORs; 0x4 matches both checks in executeBindings.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x4L }
        requestRebind()
    }
}
