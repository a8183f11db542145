/*
 * Sets up a CommonBindDialog for an ad load failure. It picks the response-exception layout and
 * passes the binding of its views to AdLoadFailBinder with the same format and error.
 */
package app.pay

import app.advertising.AdStatusCallback
import com.anythink.core.api.AdError
import com.rainy.dialog.CommonBindDialog
import com.welsalia.common.R
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding

class AdLoadFailDialogBinder(
    private val adType: AdStatusCallback.AdFormat,
    private val error: AdError?
): (CommonBindDialog<AhzyDialogResponseExceptionBinding>) -> Unit {
    override fun invoke(dialog: CommonBindDialog<AhzyDialogResponseExceptionBinding>) {
        dialog.setResId(R.layout.ahzy_dialog_response_exception)
        dialog.setBindView(AdLoadFailBinder(adType, error))
    }
}
