/*
 * Shows the privacy agreement in a dialog whose agree button calls onAgree and whose decline
 * button finishes the activity.
 */
package agreement

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.welsalia.common.R

/**
 * The privacy agreement: agreeing runs [onAgree]; declining leaves the app.
 */
class AgreementDialog(private val activity: Activity, private val onAgree: () -> Unit) {
    /**
     * Because the dialog is not cancelable, back and outside taps cannot dismiss it, so a button
     * must be chosen.
     */
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.agreement_title)
        .setMessage(R.string.agreement_message)
        .setCancelable(false)
        .setPositiveButton(R.string.agreement_agree) { _, _ -> onAgree() }
        .setNegativeButton(R.string.agreement_disagree) { _, _ -> activity.finish() }
        .show()
}
