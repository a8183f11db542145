/*
 * Binding with no variables: it finds title and msg by id, setVariable refuses every id, and there
 * is never a pending bind.
 */
package com.welsalia.common.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.welsalia.common.R
import android.widget.TextView

class AhzyDialogResponseExceptionBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    AhzyDialogResponseExceptionBinding(bindingComponent, root, 0, bindings[1] as TextView, bindings[2] as TextView) {

    /**
     * Views are located through the ids in sViewsWithIds rather than by binding tags.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    init {
        root.tag = null
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, variable: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {
    }

    override fun hasPendingBindings() = false

    override fun invalidateAll() {
    }

    companion object {
        /**
         * Slot 1 is R.id.title and slot 2 R.id.msg, matching bindings[1] and bindings[2] passed as
         * title and msg.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.title, 1)
            put(R.id.msg, 2)
        }
    }
}
