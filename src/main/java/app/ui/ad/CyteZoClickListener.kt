/*
 * Click listener that opens one fixed material through the application, passing along the main
 * activity it was built with.
 */
package app.ui.ad

import android.view.View
import app.pay.AhzyApplication as CommonApplication
import com.welsalia.common.data.bean.CyteZoMaterial
import com.welsalia.common.module.main.AhzyMainActivity

class CyteZoClickListener(
    private val application: CommonApplication,
    private val material: CyteZoMaterial,
    private val activity: AhzyMainActivity<*, *>
) : View.OnClickListener {
    /**
     * The tapped view is ignored.
     */
    override fun onClick(v: View?) = application.openCyteZoMaterial(activity, material)
}
