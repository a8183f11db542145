/*
 * Forwards each touch event to every child view, ignoring their results, instead of only the
 * touched one.
 */
package com.welsalia.common.widget

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.children

class DispatchEventToAllChildFrameLayout(context: Context) : FrameLayout(context) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        for (view in children) {
            view.dispatchTouchEvent(event)
        }
        // Reporting the event handled keeps the rest of each gesture coming here even when no
        // child consumes the down event.
        return true
    }
}
