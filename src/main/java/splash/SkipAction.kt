/*
 * Skip callback that moves the splash activity on to its next screen.
 */
package splash

import com.welsalia.common.module.AhzySplashActivity

class SkipAction(val activity: AhzySplashActivity) : () -> Unit {
    override fun invoke() {
        activity.navigateNext()
    }
}
