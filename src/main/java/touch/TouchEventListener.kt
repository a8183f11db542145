package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Press feedback: the view shrinks a little while pressed; the touch goes on to the click listener. */
class TouchEventListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }
        return false
    }
}
