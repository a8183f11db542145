package util

import android.app.Activity
import android.view.WindowManager

/** Keeps the screen on while a page wants it (turnOn) and lets it sleep again (turnOff). */
object ScreenUtils {

    fun turnOn(activity: Activity?) {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun turnOff(activity: Activity?) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
