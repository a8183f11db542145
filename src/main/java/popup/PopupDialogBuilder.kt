package popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A popup under an anchor view: the layout [layoutResId] (or [view]) bound through data binding,
 * handed to [onBind] (binding, this builder) before it shows.
 */
class PopupDialogBuilder {
    var context: Context? = null
    var view: View? = null
    var layoutResId: Int = 0
    var onBind: ((ViewDataBinding, PopupDialogBuilder) -> Unit)? = null
    var popupWindow: PopupWindow? = null

    fun show(anchor: View): PopupWindow {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context ?: anchor.context), layoutResId, null, false)
        onBind?.invoke(binding, this)
        return PopupWindow(view ?: binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).also {
            popupWindow = it
            it.showAsDropDown(anchor)
        }
    }
}

/** Builds a popup from a configuration block. */
fun popupDialog(config: (PopupDialogBuilder) -> Unit): PopupDialogBuilder = PopupDialogBuilder().also(config)
