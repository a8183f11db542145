/*
 * Logs a failed HTTP call's throwable as a warning, using its toString text.
 */
package app.web.handlers

import app.logimpl.AppLogger

object LogErrorAction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        AppLogger.logWarning("http failed:${it}")
    }
}
