/*
 * Two independent window tweaks; each ORs its flag into the existing system UI flags, and a null
 * activity is ignored.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Status bar helpers: a transparent bar drawn over the content, with dark icons. */
object StatusBarUtils {
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity?) {
        val window = activity?.window ?: return
        // LAYOUT_FULLSCREEN lets content draw beneath the transparent bar; LAYOUT_STABLE keeps
        // insets fixed when bars change.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
