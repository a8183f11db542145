/*
 * Passes each message unchanged to the debug log.
 */
package app.web.handlers

import app.logimpl.AppLogger

object LogInfoAction : (String) -> Unit {
    override fun invoke(it: String) {
        AppLogger.logDebug(it)
    }
}
