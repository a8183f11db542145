/*
 * On click, closes the dialog if there is one and then shows the splash activity's agreement
 * dialog.
 */
package splash

import android.app.Dialog
import android.view.View
import com.welsalia.common.module.AhzySplashActivity

class DismissClickListener(val dialog: Dialog?, val activity: AhzySplashActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        AhzySplashActivity.showAgreementDialog(activity)
    }
}
