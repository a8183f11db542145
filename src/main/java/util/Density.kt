package util

import android.content.Context

/** This many dp in pixels on the context's screen. */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()
