/*
 * Singleton callback taking a View and an optional Dialog, set as a CommonDialog action; its body
 * is empty.
 */
package app.dialog2

import android.app.Dialog
import android.view.View

 object ViewDialogHandler : (View, Dialog?) -> Unit {
    override fun invoke(view: View, dialog: Dialog?) {

    }
}
