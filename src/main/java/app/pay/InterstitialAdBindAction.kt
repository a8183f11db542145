/*
 * Binds the interstitial ad dialog's layout. It sets the url to show, a back handler that
 * dismisses the dialog and a jump handler. It also records a show event with the ad url, which is
 * looked up by source key.
 */
package app.pay

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import ad.manager.AdOptionUtil
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBinding
import com.umeng.analytics.MobclickAgent

class InterstitialAdBindAction(
    private val activity: FragmentActivity,
    private val url: String,
) : (AhzyDialogInterstitialAdBinding, Dialog?) -> Unit {
    override fun invoke(binding: AhzyDialogInterstitialAdBinding, dialog: Dialog?) {
        binding.url = url
        binding.onClickBack = MultiClickListener(0, dialog)

        // The same map goes to both the show and click events, so both report one url.
        val params = mapOf(
            "url" to AdOptionUtil.getAdUrlBySource("interactive_ad_interstitial_url")
        )
        MobclickAgent.onEvent(activity, "interactive_ad_interstitial_show", params)
        binding.onClickJump = InterstitialClickListener(activity, params, dialog)
    }
}
