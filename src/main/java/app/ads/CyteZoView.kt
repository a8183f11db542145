/*
 * Shows a splash ad image with a countdown that calls onSkip when it ends. Tapping the image calls
 * onAdClick, and the close click goes through a ClickHandler that cancels the countdown before
 * calling onSkip. The countdown is also cancelled when the view leaves the window.
 */
package app.ads

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.coroutines.newScope
import app.databinding.bindImageSrc
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyLayoutCyteZoViewBinding
import com.welsalia.common.module.AhzySplashActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import splash.AdClickAction
import splash.SkipAction

class CyteZoView(
    context: AhzySplashActivity,
    imageUrl: String?,
    onAdClick: AdClickAction,
    onSkip: SkipAction,
) : FrameLayout(context) {

    val countdownJob: Job?

    init {
        val binding = DataBindingUtil.inflate<AhzyLayoutCyteZoViewBinding>(
            LayoutInflater.from(context), R.layout.ahzy_layout_audit_ad_view, this, true
        )
        binding.adClose.visibility = View.GONE
        // The label counts 5 down to 1 a second apart, so onSkip fires about five seconds after
        // construction unless the job is cancelled first.
        countdownJob = newScope().launch {
            for (i in 5 downTo 1) {
                binding.adSkip.text = "跳过 $i"
                delay(1000)
            }
            binding.adSkip.text = "跳过"
            onSkip()
        }
        bindImageSrc(binding.adImage, imageUrl, null, null)
        binding.setOnClickJump { onAdClick() }
        // Kind 0 makes ClickHandler read this view's countdownJob, so countdownJob must be
        // assigned before this line runs.
        binding.setOnClickClose(ClickHandler(0, this, onSkip))
    }

    /**
     * Cancelling here keeps a pending countdown from calling onSkip after the view has been
     * removed.
     */
    override fun onDetachedFromWindow() {
        countdownJob?.cancel()
        super.onDetachedFromWindow()
    }
}
