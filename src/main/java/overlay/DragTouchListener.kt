/*
 * Drags a floating window by shifting its WindowManager.LayoutParams with the finger. Each MOVE
 * adds the raw-screen delta since the previous event to params.x and params.y, then applies it
 * with updateViewLayout. isDown marks a drag in progress and is cleared on UP.
 */
package overlay

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

class DragTouchListener(
    private val params: WindowManager.LayoutParams,
    private val windowManager: WindowManager
) : View.OnTouchListener {
    private var isDown = false
    private var lastDownX: Int = 0
    private var lastDownY: Int = 0
    val onDrag: ((Int, Int) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownX = motionEvent.rawX.toInt()
                lastDownY = motionEvent.rawY.toInt()
            }
            MotionEvent.ACTION_UP -> {
                isDown = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The first MOVE after an UP re-anchors at its own point. Its delta is therefore
                // 0, and motion between DOWN and that MOVE is dropped.
                if (isDown.not()) {
                    isDown = true
                    lastDownX = motionEvent.rawX.toInt()
                    lastDownY = motionEvent.rawY.toInt()
                }
                val newX = motionEvent.rawX.toInt()
                val newY = motionEvent.rawY.toInt()
                val dx = newX - lastDownX
                val dy = newY - lastDownY
                onDrag?.invoke(dx, dy)
                lastDownX = newX
                lastDownY = newY
                // For example, raw (100,200) to (130,190) gives dx 30 and dy -10.
                params.x += dx
                params.y += dy
                windowManager.updateViewLayout(view, params)
            }
        }
        // Returning false leaves the event unconsumed by this listener.
        return false
    }
}
