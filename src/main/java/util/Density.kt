package util

import android.content.Context

/** This many dp in pixels on the context's screen. */
fun Int.dpToPx(context: Context): Int = density.dp2px(this, context)
