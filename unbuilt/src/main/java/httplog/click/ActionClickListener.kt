package httplog.click

import android.view.KeyEvent
import android.view.View

import app.network.HttpLogInterceptor

import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.google.android.material.search.SearchView

class ActionClickListener(
    val target: KeyEvent.Callback,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kind 0 expects an HttpLogActivity and any other kind a SearchView; the wrong target
        // fails the cast.
        when (kind) {
            0 -> {
                (target as HttpLogActivity).apply {
                    // Empties the log file, then reloads the list so it shows the cleared state.
                    HttpLogInterceptor.logFile.writeText("", Charsets.UTF_8)
                    refreshLogs()
                }
            }
            else -> SearchView.handleButtonClick(target as SearchView, v)
        }
    }

}
