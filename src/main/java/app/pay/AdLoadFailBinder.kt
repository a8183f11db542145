/*
 * Fills the response-exception dialog with a fixed failure title and a message naming the ad
 * format and the error description. A null error prints as null.
 */
package app.pay

import android.app.Dialog
import app.advertising.AdStatusCallback
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import com.anythink.core.api.AdError

class AdLoadFailBinder(
    private val adType: AdStatusCallback.AdFormat,
    private val error: AdError?
) : (AhzyDialogResponseExceptionBinding, Dialog) -> Unit {
    override fun invoke(binding: AhzyDialogResponseExceptionBinding, dialog: Dialog) {
        binding.title.text = "广告加载失败"
        binding.msg.text = "${adType.name}广告加载失败：${error?.desc}"
    }
}
