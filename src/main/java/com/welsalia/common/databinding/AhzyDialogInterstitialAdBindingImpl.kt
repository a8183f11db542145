/*
 * Keeps a dirty-bit mask: each setter stores its value, sets its bit and requests a rebind;
 * executeBindings takes and clears the mask under the lock and pushes only changed values to the
 * views. Bit 0x1 is url, 0x2 the back listener, 0x4 the jump listener and 0x8 means everything.
 */
package com.welsalia.common.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.databinding.bindImageSrc
import com.norbetro.wnlcx.BR

class AhzyDialogInterstitialAdBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AhzyDialogInterstitialAdBinding(bindingComponent, root, 0, bindings[1] as ImageView, bindings[2] as ImageView) {
    /**
     * Set to -1 here, then replaced by 0x8 when init calls invalidateAll.
     */
    private var mDirtyFlags = -1L

    /**
     * Maps 3 tagged views from root: index 0 the FrameLayout, 1 adBack, 2 adImage.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    /**
     * Tags are cleared once the views are mapped; invalidateAll then schedules the first full
     * bind.
     */
    init {
        (bindings[0] as FrameLayout).tag = null
        adBack.tag = null
        adImage.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Returns true only for url, onClickBack and onClickJump; a value of the wrong type throws
     * ClassCastException from the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BR.url -> setUrl(variable as String?)
            BR.onClickBack -> setOnClickBack(variable as View.OnClickListener?)
            BR.onClickJump -> setOnClickJump(variable as View.OnClickListener?)
            else -> return false
        }
        return true
    }

    override fun setUrl(url: String?) {
        mUrl = url
        markDirty(0x1L, BR.url)
    }

    override fun setOnClickBack(onClickBack: View.OnClickListener?) {
        mOnClickBack = onClickBack
        markDirty(0x2L, BR.onClickBack)
    }

    override fun setOnClickJump(onClickJump: View.OnClickListener?) {
        mOnClickJump = onClickJump
        markDirty(0x4L, BR.onClickJump)
    }

    /**
     * The bit is ORed in under the lock, so concurrent setters keep each other's bits; observers
     * are notified and a rebind requested afterwards.
     */
    private fun markDirty(flag: Long, id: Int) {
        synchronized(this) { mDirtyFlags = mDirtyFlags or flag }
        notifyPropertyChanged(id)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    /**
     * Reading and zeroing happen in one locked step, so a setter racing this call leaves its bit
     * for the next pass. After setUrl alone the mask is 0x1: 0x1 and 0x9 loads the image, while
     * 0x1 and 0xa and 0x1 and 0xc are 0, so listeners stay.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) { mDirtyFlags.also { mDirtyFlags = 0 } }
        if (dirtyFlags and 0x9L != 0L) bindImageSrc(adImage, mUrl, null, null)
        if (dirtyFlags and 0xaL != 0L) adBack.setOnClickListener(mOnClickBack)
        if (dirtyFlags and 0xcL != 0L) adImage.setOnClickListener(mOnClickJump)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { mDirtyFlags != 0L }

    /**
     * Overwrites the mask with 0x8 instead of ORing; every check in executeBindings matches 0x8.
     */
    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 0x8L }
        requestRebind()
    }
}
