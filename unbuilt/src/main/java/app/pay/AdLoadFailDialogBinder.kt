package app.pay

import app.advertising.AdStatusCallback
import com.anythink.core.api.AdError
import com.rainy.dialog.CommonBindDialog

class AdLoadFailDialogBinder(
    private val adType: AdStatusCallback.AdFormat,
    private val error: AdError?
): (CommonBindDialog) -> Unit {
    /**
     * This reuses the response-exception layout, so the bound type must match that layout's
     * binding.
     */
    override fun invoke(dialog: CommonBindDialog) {
        dialog.layoutId = R.layout.ahzy_dialog_response_exception
        dialog.onBind = AdLoadFailBinder(adType, error)
    }
}
