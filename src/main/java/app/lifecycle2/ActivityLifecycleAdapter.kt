/*
 * Makes the created, started, save-state and destroyed callbacks final no-ops, so subclasses
 * implement only resumed, paused and stopped.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    final override fun onActivityStarted(activity: Activity) = Unit

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    final override fun onActivityDestroyed(activity: Activity) = Unit
}
