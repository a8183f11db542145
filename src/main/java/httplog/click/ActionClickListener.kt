/*
 * Click handler keyed by a kind code: kind 0 empties the interceptor's log file and then asks the
 * HttpLogActivity to refresh its logs, and any other kind does nothing.
 */
package httplog.click

import android.view.KeyEvent
import android.view.View

import app.network.HttpLogInterceptor

import com.welsalia.common.module.mine.httplog.HttpLogActivity

class ActionClickListener(
    val target: KeyEvent.Callback,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kind 0 expects an HttpLogActivity; no other kind is used.
        when (kind) {
            0 -> {
                (target as HttpLogActivity).apply {
                    HttpLogInterceptor.logFile.writeText("", Charsets.UTF_8)
                    refreshLogs()
                }
            }
            else -> {}
        }
    }

}
