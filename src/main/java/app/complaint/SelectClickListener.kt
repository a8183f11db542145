/*
 * Click handler that stores its row's id as the current selection, then dismisses the builder's
 * popup window when one exists.
 */
package app.complaint

import android.view.View
import androidx.lifecycle.MutableLiveData
import popup.PopupDialogBuilder

class SelectClickListener(private val selected: MutableLiveData<Int>, private val id: Int, private val popup: PopupDialogBuilder?) : View.OnClickListener {
    override fun onClick(view: View) {
        selected.value = id
        popup?.popupWindow?.dismiss()
    }
}
