/*
 * Optionally gives an activity a transparent, edge-to-edge window and optionally hides its support
 * action bar. The two options work independently of each other.
 */
package app.web.handlers

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

class FullscreenAction(
    private val fullscreen: Boolean,
    private val hideActionBar: Boolean
) : ((AppCompatActivity) -> Unit) {
    override fun invoke(activity: AppCompatActivity) {
        if (fullscreen) {
            activity.window.decorView.systemUiVisibility =
                //布局位于状态栏下方
                //全屏
                //隐藏导航栏
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

            // Without this flag the window does not draw its own bar backgrounds, so the
            // transparent colours set next would have no effect.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.navigationBarColor = Color.TRANSPARENT
            activity.window.statusBarColor = Color.TRANSPARENT
            // This replaces the flags set above. Content is laid out under the status bar while
            // the system bars stay visible.
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // 隐藏ActionBar
        if (hideActionBar) {
            // Does nothing when the activity has no support action bar.
            activity.supportActionBar?.hide()
        }
    }
}
