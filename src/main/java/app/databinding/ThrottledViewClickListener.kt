/*
 * Applies the same throttling rule as ClickThrottleListener, but wraps a View.OnClickListener and
 * hands it the clicked view, so bindOnClick can throttle ordinary listeners.
 */
package app.databinding

import android.view.View

/**
 * 防抖点击
 *
 * @param interval 间隔时间，为空时按500毫秒
 * @param callBack 点击回调
 */
class ThrottledViewClickListener(
    private val callBack: View.OnClickListener,
    private val interval: Int? = null
) :
    View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // The test uses strict >, so a click exactly interval ms after the last accepted one is
        // still dropped; a null interval means 500.
        if (currentTimeMillis - lastClickTime > (interval ?: 500)) {
            lastClickTime = currentTimeMillis
            callBack.onClick(v)
        }
    }
}
