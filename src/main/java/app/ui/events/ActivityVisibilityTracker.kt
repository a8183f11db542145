/*
 * Tracks whether the app is in the foreground. A resume while inactive calls onActivityActive.
 * Each pause posts a PauseDelayTask to run 500 ms later, and a resume within that time cancels it,
 * so switching between activities does not end the active state.
 */
package app.ui.events

import android.app.Activity
import android.os.Handler
import androidx.annotation.CallSuper
import app.lifecycle2.ActivityLifecycleAdapter

abstract class ActivityVisibilityTracker : ActivityLifecycleAdapter() {
    var active: Boolean = false
    var currentActivity: Activity? = null
    var paused: Boolean = true
    private val handler = Handler()
    private var pendingPause: PauseDelayTask? = null

    abstract fun onActivityActive(activity: Activity)

    @CallSuper
    final override fun onActivityPaused(activity: Activity) {
        paused = true
        // Only one delayed check is kept, so any earlier one is dropped first.
        pendingPause?.let { handler.removeCallbacks(it) }
        val task = PauseDelayTask(this, activity)
        pendingPause = task
        handler.postDelayed(task, 500L)
    }

    @CallSuper
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        if (!active) {
            onActivityActive(activity)
        }
        paused = false
        active = true
        pendingPause?.let { handler.removeCallbacks(it) }
    }
}
