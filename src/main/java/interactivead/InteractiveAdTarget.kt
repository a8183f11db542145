/*
 * Glide target that waits for the interactive ad's image to decode, then shows the interstitial
 * dialog with the activity and the ad url.
 */
package interactivead

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.pay.InterstitialAdBindAction
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.rainy.dialog.bindDialog
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogInterstitialAdBinding

/** Once the interactive ad's image has loaded, shows it as the interstitial dialog. */
class InteractiveAdTarget(private val activity: FragmentActivity, private val url: String?) : CustomTarget<Bitmap>() {
    /**
     * The decoded bitmap itself is not handed to the dialog; only the activity and url are.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Skips the dialog when the activity is finishing, since the image may arrive after the
        // user has left.
        if (activity.isFinishing) return
        bindDialog<AhzyDialogInterstitialAdBinding> {
            setResId(R.layout.ahzy_dialog_interstitial_ad)
            // The dialog takes 80% of the screen width.
            setWidthRatio(0.8f)
            // A null url is passed on as an empty string.
            setBindView(InterstitialAdBindAction(this@InteractiveAdTarget.activity, url ?: ""))
        }.show(this@InteractiveAdTarget.activity)
    }

    /**
     * Nothing to release, because the bitmap is never kept.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
