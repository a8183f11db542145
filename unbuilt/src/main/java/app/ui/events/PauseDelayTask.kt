package app.ui.events

import android.app.Activity
import app.pay.AhzyApplication as CommonApplication

// Posted when an activity pauses; if nothing resumed in the meantime, the app is treated as backgrounded.
class PauseDelayTask(private val owner: ActivityVisibilityTracker, private val activity: Activity) : Runnable {
    override fun run() {
        if (owner.active && owner.paused) {
            owner.active = false
            // The owner must also implement PauseTimerHost, otherwise this cast throws.
            val host = owner as CommonApplication.PauseTimerHost
            host.app.lastBackgroundTime = System.currentTimeMillis()
        } else {
            // Reached when something resumed before this delayed check ran.
            owner.onActivityActive(activity)
        }
    }
}
