package app.ads

import android.content.Context

/** Returns the screen width in pixels. */
internal class ScreenWidthProvider(private val context: Context) : () -> Int {
    /**
     * Read on each call, so it follows the current display metrics.
     */
    override fun invoke(): Int = context.resources.displayMetrics.widthPixels
}
