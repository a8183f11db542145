package report

import android.util.Log

/** Reports a caught error (to the log). */
object ErrorReporter {
    fun report(tag: String, key: String, e: Throwable) {
        Log.e(tag, key, e)
    }
}
