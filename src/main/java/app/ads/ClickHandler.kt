package app.ads

import android.view.View
import com.google.android.material.snackbar.Snackbar

class ClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Kind 0 expects an CyteZoView target with a no-argument close callback; other kinds
        // expect a Snackbar, whose action runs and then dismisses it.
        when (kind) {
            0 -> {
                val adView = target as CyteZoView
                @Suppress("UNCHECKED_CAST") val onClose = payload as () -> Unit
                // Cancel first so the countdown cannot also fire its skip callback.
                adView.countdownJob?.cancel()
                onClose()
            }
            else -> {
                (payload as View.OnClickListener).onClick(view)
                (target as Snackbar).dismiss()
            }
        }
    }
}
