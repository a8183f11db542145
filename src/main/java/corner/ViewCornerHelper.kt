package corner

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import density.dp2pxf

/**
 * Binding adapter: clips a view to rounded corners of the given radius in dp.
 */
object ViewCornerHelper {
    @JvmStatic
    fun setCornerRadius(radius: Float, view: View) {
        val px = radius * dp2pxf(1, view.context)
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, px)
        }
        view.clipToOutline = true
    }
}
