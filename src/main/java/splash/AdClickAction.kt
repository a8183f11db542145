/*
 * Click callback that passes the splash activity and the tapped material to the application, which
 * opens it.
 */
package splash

import com.welsalia.common.data.bean.CyteZoMaterial
import com.welsalia.common.module.AhzySplashActivity
import app.pay.AhzyApplication

class AdClickAction(
    val app: AhzyApplication,
    val activity: AhzySplashActivity,
    val material: CyteZoMaterial,
) : () -> Unit {
    override fun invoke() {
        app.openCyteZoMaterial(activity, material)
    }
}
