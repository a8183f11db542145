package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press effect of a button: dimmed while pressed. Leaves the click to the view's click listener.
 */
class TouchEventListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.7f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        return false
    }
}
