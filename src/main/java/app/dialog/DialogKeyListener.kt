package app.dialog

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

class DialogKeyListener(val dialog: DialogFragment) : DialogInterface.OnKeyListener {

    /**
     * Always returns false, so no key, including back, is consumed here.
     */
    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // the back key's action is read, but no key event is consumed
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Throws if a back key arrives with a null event.
            event!!.action
        }
        return false
    }
}
