/*
 * On click, this logs an interstitial click event with the given params. It then opens the params
 * url in a web page and dismisses the dialog, if there is one.
 */
package app.pay

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.common.module.web.WebPageFragment
import com.umeng.analytics.MobclickAgent

class InterstitialClickListener(
    private val activity: FragmentActivity,
    private val params: Map<String, String?>,
    private val dialog: Dialog?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MobclickAgent.onEvent(activity, "interactive_ad_interstitial_click", params)
        WebPageFragment.start(activity, params["url"] ?: "")
        dialog?.dismiss()
    }
}
