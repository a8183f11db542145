package app.ui.events

import android.view.KeyEvent
import android.view.View
import android.app.Activity

/**
 * type 0 needs an Activity target; no other type is used.
 */
class NavClickListener(private val target: KeyEvent.Callback, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as Activity).onBackPressed()
            else -> {}
        }
    }
}
