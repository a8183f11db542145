/*
 * Decides what the splash screen shows once the policy is agreed. When the auditor check passes,
 * the app's own open-screen material fills the ad frame, with click and skip callbacks. Otherwise,
 * if splash ads are allowed, the real splash ad and a progress coroutine start. If neither
 * applies, the activity moves on.
 */
package splash

import com.welsalia.common.R
import android.widget.FrameLayout
import ad.manager.AdOptionUtil
import app.ads.CyteZoView
import com.welsalia.common.module.AhzySplashActivity
import app.pay.AhzyApplication
import kotlinx.coroutines.launch

class AfterAgreePolicy(val activity: AhzySplashActivity) {

    fun run() {
        if (AdOptionUtil.checkAuditor()) {
            val app = activity.application as AhzyApplication
            val fr = activity.findViewById<FrameLayout>(R.id.fr_ad)
            val requester = app.cyteZoRequester
            val openScreen = requester.materialResp?.openScreen
            // With no open-screen material there is nothing to show, so navigation goes on right
            // away.
            if (openScreen == null) {
                activity.navigateNext()
                return
            }
            val auditView = CyteZoView(
                activity,
                openScreen.material,
                AdClickAction(app, activity, openScreen),
                SkipAction(activity)
            )
            fr.addView(auditView, FrameLayout.LayoutParams(-1, -1))
        } else if (AdOptionUtil.isOperationAllowed("splash_ad")) {
            activity.realShowSplashAd()
            activity.launch { progressCoroutine(activity) }
        } else {
            activity.navigateNext()
        }
    }
}
