/*
 * Tracks live activities through the Application lifecycle callbacks, so a single static call can
 * finish all of them.
 */
package crash

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Keeps the open activities so that a crash can close them all. */
class CrashActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Added on create and removed on destroy, so the list holds only activities not yet destroyed.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Lives in the companion, so finishAll works without a registered callback instance.
         */
        private val activities = mutableListOf<Activity>()

        fun finishAll() {
            // Iterates a copy, so removals made by onActivityDestroyed cannot disturb the loop.
            activities.toList().forEach { it.finish() }
            // Drops the references at once instead of waiting for each destroy callback.
            activities.clear()
        }
    }
}
