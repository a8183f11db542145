/*
 * Sets up a CommonDialog that explains why location permission is needed: a white, padded TextView
 * with black text near the top of the screen, with ViewDialogHandler as its action.
 */
package app.dialog2

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.CommonDialog

class CommonDialogContentBuilder(private val activity: FragmentActivity) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.setGravity(Gravity.TOP)
        dialog.setWidthScale(0.9f)

        val intro = "获取当前定位城市需要授予本应用定位权限"
        val contentView = TextView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(Color.WHITE)
            // Padding is in pixels, so its visible size changes with screen density; textSize
            // below is in sp.
            setPadding(60, 60, 60, 60)
            text = intro
            setTextColor(Color.BLACK)
            textSize = 16f
        }
        dialog.customView = contentView
        dialog.action = ViewDialogHandler
    }
}
