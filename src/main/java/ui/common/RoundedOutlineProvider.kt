package ui.common

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The outline covers the whole view; radius is given in dp and converted with the display density.
 */
class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) =
        outline.setRoundRect(0, 0, view.width, view.height, radius * view.resources.displayMetrics.density)
}
