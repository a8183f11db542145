/*
 * Fills the complaint popup with one clickable row per entry of the type map, added to the
 * binding's root LinearLayout in key iteration order. Each row observes the shared selected
 * LiveData through ObserverCallback and TextColorUpdater to recolor itself. SelectClickListener
 * writes the row's key back to that LiveData and dismisses the popup.
 */
package app.complaint

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.welsalia.common.databinding.AhzyDialogComplaintPopBinding
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintFragment
import popup.PopupDialogBuilder

class ComplaintTypeBinder(private val selected: MutableLiveData<Int>, private val fragment: AhzyVipServiceComplaintFragment, private val types: Map<Int, String>) : (androidx.databinding.ViewDataBinding, PopupDialogBuilder) -> Unit {
    override fun invoke(binding: androidx.databinding.ViewDataBinding, builder: PopupDialogBuilder) {
        val dialogComplaintTypeBinding = binding as AhzyDialogComplaintPopBinding
        for (type in types.keys) {
            val layout = dialogComplaintTypeBinding.root as LinearLayout

            val row = TextView(fragment.requireContext()).apply {
                text = types[type]
                textSize = 14f

                // The new TextView has no parent yet, so the view-tree lookup finds no owner. The
                // fragment's view lifecycle then bounds the observation.
                val owner = findViewTreeLifecycleOwner() ?: fragment.viewLifecycleOwner
                selected.observe(owner, ObserverCallback(0, TextColorUpdater(this, selected, type)))

                gravity = Gravity.CENTER
                setOnClickListener(SelectClickListener(selected, type, builder))
            }

            // A height of zero with weight 1 splits the root's height equally between the rows.
            layout.addView(row, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0).apply {
                weight = 1f
            })
        }

        dialogComplaintTypeBinding.viewModel = selected.value
    }

}
