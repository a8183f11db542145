/*
 * Recolors one row by reading the selection from the LiveData itself rather than the passed value.
 * The matching id gets the highlight color, and every other row gets dark grey, including when
 * nothing is selected.
 */
package app.complaint

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.databinding.bindTextColor

class TextColorUpdater(private val textView: TextView, private val selected: MutableLiveData<Int>, private val id: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val current = selected.value
        val isSelected = current != null && current == id
        val color = if (isSelected) {
            "#F2B14A"
        } else {
            "#333333"
        }

        bindTextColor(textView, color)
    }
}
