/*
 * Binding that only keeps the selected type: setVariable refuses every variable, and no view is
 * ever updated.
 */
package com.welsalia.common.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** No view of the picker is bound; the selected type is only kept. */
class AhzyDialogComplaintPopBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    AhzyDialogComplaintPopBinding(bindingComponent, root, 0) {

    /**
     * The root's tag is cleared, then setRootTag marks the root with this binding.
     */
    init {
        root.tag = null
        setRootTag(root)
    }

    override fun setViewModel(viewModel: Int?) {
        mViewModel = viewModel
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false
}
