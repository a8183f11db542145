/*
 * Configures an interstitial ad dialog when called with its binding and dialog: the URL comes from
 * the material, and the back and jump buttons each get a listener.
 */
package app.ui.ad

import android.app.Dialog
import app.pay.AhzyApplication as CommonApplication
import app.pay.MultiClickListener
import com.welsalia.common.data.bean.CyteZoMaterial
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBinding
import com.welsalia.common.module.main.AhzyMainActivity

class InterstitialAdBindingAction(
    private val application: CommonApplication,
    private val material: CyteZoMaterial,
    private val activity: AhzyMainActivity<*, *>
) : Function2<AhzyDialogInterstitialAdBinding, Dialog, Unit> {
    override fun invoke(binding: AhzyDialogInterstitialAdBinding, dialog: Dialog) {
        binding.setUrl(material.material)
        // The back listener receives the dialog itself, together with the code 0.
        binding.setOnClickBack(MultiClickListener(0, dialog))
        binding.setOnClickJump(CyteZoClickListener(application, material, activity))
    }
}
