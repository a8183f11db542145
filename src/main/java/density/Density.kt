package density

import android.content.Context
import android.util.TypedValue

/** dp to whole pixels, rounded */
fun dp2px(dp: Int, context: Context): Int = (dp2pxf(dp, context) + 0.5f).toInt()

/** dp to pixels */
fun dp2pxf(dp: Int, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

/** sp to pixels */
fun sp2pxf(sp: Int, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
