/*
 * Click listener that runs a no-argument callback at most once per interval, measured in
 * wall-clock milliseconds since the last accepted click.
 */
package app.databinding

import android.view.View

/**
 * 防抖点击
 *
 * @param interval 间隔时间，为空时按500毫秒
 * @param callBack 点击回调
 */
class ClickThrottleListener(private val callBack: () -> Unit, private val interval: Int? = null) :
    View.OnClickListener {

    /**
     * Starting at 0 lets the first click always pass, because the current time is far above any
     * interval.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTimeMillis = System.currentTimeMillis()
        // Only accepted clicks move lastClickTime, so dropped clicks do not extend the window.
        // With 500: accepted at 1000, a click at 1500 is dropped (not above 500), one at 1501
        // runs.
        if (currentTimeMillis - lastClickTime > (interval ?: 500)) {
            lastClickTime = currentTimeMillis
            callBack()
        }
    }
}
