package launch

import android.content.Context
import prefs.Prefs

/** Whether this is the app's first launch; the splash guide marks it done. */
object LaunchState {
    fun isFirstLaunch(context: Context): Boolean {
        val first = Prefs.getBoolean(context, "sp_first_launch", true)
        if (first) Prefs.putBoolean(context, "sp_first_launch", false)
        return first
    }
}
