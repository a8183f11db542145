/*
 * Counts the activity's progress up to 100, one per step.
 */
package splash

import com.welsalia.common.module.AhzySplashActivity
import kotlinx.coroutines.delay

suspend fun progressCoroutine(activity: AhzySplashActivity) {
    val time = 10000L
    val interval = 100
    // 10000 / 100 gives 100 ms steps, so counting from 0 takes about ten seconds.
    val step = time / interval

    delay(step)
    while (activity.progress.value!! < 100) {
        activity.progress.value = activity.progress.value!! + 1
        delay(step)
    }
}
