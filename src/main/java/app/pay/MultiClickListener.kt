package app.pay

import android.app.Dialog
import android.view.View

class MultiClickListener(
    private val type: Int,
    private val target: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // type picks the action: 0 dismisses a Dialog, 1 runs a callback. target must have the
        // matching type.
        when (type) {
            0 -> (target as Dialog?)?.dismiss()
            1 -> {
                val jumpCallback = target as () -> Unit
                jumpCallback.invoke()
            }
        }
    }
}
