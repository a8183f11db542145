/*
 * Puts the event's message into the response-exception dialog's message view and leaves the title
 * and the dialog as they are.
 */
package app.pay

import android.app.Dialog
import com.welsalia.common.databinding.AhzyDialogResponseExceptionBinding
import event.ResponseExceptionEvent

class ResponseMessageBinder(private val messageHolder:ResponseExceptionEvent): (AhzyDialogResponseExceptionBinding, Dialog)->Unit {
    override fun invoke(binding: AhzyDialogResponseExceptionBinding, dialog: Dialog) {
        binding.msg.text = messageHolder.message
    }

}
