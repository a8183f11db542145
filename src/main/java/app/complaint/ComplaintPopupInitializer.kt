/*
 * Configures a popup builder for choosing a complaint type: the fragment's context, no preset
 * view, the complaint dialog layout, and a ComplaintTypeBinder that receives the same selection
 * LiveData, fragment and type map.
 */
package app.complaint

import androidx.lifecycle.MutableLiveData
import com.welsalia.common.R
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintFragment
import popup.PopupDialogBuilder

class ComplaintPopupInitializer(private val selected: MutableLiveData<Int>, private val fragment: AhzyVipServiceComplaintFragment, private val types: Map<Int, String>) : (PopupDialogBuilder) -> Unit {
    override fun invoke(builder: PopupDialogBuilder) {
        builder.apply {
            context = fragment.requireContext()
            view = null
            layoutResId = R.layout.ahzy_dialog_complaint_pop
            onBind = ComplaintTypeBinder(selected, fragment, types)
        }
    }
}
