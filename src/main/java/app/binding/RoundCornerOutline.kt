/*
 * Clips a view to a rounded rectangle over its full bounds, turning the 8dp radius into pixels
 * with the system density.
 */
package app.binding

import android.content.res.Resources
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角裁切，圆角半径 8dp
 */
class RoundCornerOutline : ViewOutlineProvider() {
    private val cornerRadiusDp: Float = 8f

    override fun getOutline(view: View, outline: Outline) {
        val w = view.width
        val h = view.height
        // At density 3.0 this gives 24px, which becomes 24.5 after the 0.5f offset.
        val radiusPx = cornerRadiusDp * Resources.getSystem().displayMetrics.density
        outline.setRoundRect(0, 0, w, h, radiusPx + 0.5f)
    }
}
