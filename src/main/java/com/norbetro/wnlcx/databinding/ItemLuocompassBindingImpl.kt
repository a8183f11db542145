/*
 * Binds one LuoCompass row: the vm's compass name sets the image in iamge, and its observable
 * mUseType sets whether mboundView2 shows and the text, color and background of mboundView3.
 * Setters and change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the same lock, then updates only the views those bits
 * cover.
 */
package com.norbetro.wnlcx.databinding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import app.databinding.bindDrawableByName
import app.databinding.bindShow
import com.norbetro.wnlcx.data.bean.LuoCompass

class ItemLuocompassBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemLuocompassBinding(bindingComponent, root, 1, bindings[1] as ImageView) {

    /**
     * mapBindings fills slots 0 to 3 with the row's four tagged views; with no includes or id
     * table, each view is found by its tag alone.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    /**
     * Bit 1 means the registered mUseType changed, bit 2 means a new vm was set, and bit 4 is the
     * full-rebind bit set by invalidateAll.
     */
    private var mDirtyFlags: Long
    private val mboundView0: LinearLayout = bindings[0] as LinearLayout
    private val mboundView2: ImageView = bindings[2] as ImageView
    private val mboundView3: TextView = bindings[3] as TextView

    init {
        mDirtyFlags = -1L
        iamge.tag = null
        mboundView0.tag = null
        mboundView2.tag = null
        mboundView3.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        // This is a plain assignment, not an OR, so any bits already set are replaced by 4, and 4
        // alone makes both masks in executeBindings nonzero.
        synchronized(this) { mDirtyFlags = 4L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            // Local field 0 is the mUseType observable that executeBindings registers in slot 0.
            0 -> onChangeVmMUseType(`object` as ObservableInt, fieldId)
            else -> false
        }
    }

    private fun onChangeVmMUseType(vmMUseType: ObservableInt, fieldId: Int): Boolean {
        // ObservableInt.set sends field id 0 for a whole-value change, so only that id marks bit
        // 1.
        return if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
            true
        } else {
            false
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        return when (variableId) {
            34 -> {
                setVm(value as LuoCompass?)
                true
            }
            else -> false
        }
    }

    override fun setVm(vm: LuoCompass?) {
        this.mVm = vm
        // Bit 2 rebinds both the image and the state views.
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Because the flags are copied and cleared under the lock, a change that arrives during
        // binding sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val luoCompass = mVm
        // Any bit rebinds the state views. With dirtyFlags = 1, stateDirty is true and vmDirty is
        // false, so the image is left alone.
        val stateDirty = 0b111L and dirtyFlags != 0L
        val vmDirty = 0b110L and dirtyFlags != 0L
        var stateValue = 0
        var useState = false
        var compass: String? = null

        if (stateDirty) {
            val state = luoCompass?.mUseType
            // Pointing slot 0 at the current observable here means that a new vm or a replaced
            // mUseType reports through onFieldChange.
            updateRegistration(0, state)
            // A null vm or observable reads as 0, so the row shows the first case. Only 2 makes
            // useState true; for example, 2 shows mboundView2 and sets the text to "解锁".
            stateValue = state?.get() ?: 0
            useState = stateValue == 2

            if (vmDirty && luoCompass != null) {
                compass = luoCompass.compass
            }
        }
        if (vmDirty) {
            // If the vm is null, compass stays null and is still passed on.
            bindDrawableByName(iamge, compass)
        }
        if (stateDirty) {
            bindShow(mboundView2, useState)
            // Any value outside 0..2 leaves the text, color and background unchanged.
            when (stateValue) {
                0 -> {
                    mboundView3.text = "已使用"
                    mboundView3.setTextColor(Color.parseColor("#FF999999"))
                    mboundView3.setBackgroundResource(2131231998)
                }
                1 -> {
                    mboundView3.text = "使用"
                    mboundView3.setTextColor(Color.parseColor("#FF6997FF"))
                    mboundView3.setBackgroundResource(2131231999)
                }
                2 -> {
                    mboundView3.text = "解锁"
                    mboundView3.setTextColor(Color.parseColor("#FFB200"))
                    mboundView3.setBackgroundResource(2131232000)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
