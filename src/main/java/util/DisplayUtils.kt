/*
 * Converts dp to pixels through the Int.dpToPx extension.
 */
package util

import android.content.Context

object DisplayUtils {
    fun dp2px(dp: Int, context: Context): Int = dp.dpToPx(context)
}
