/*
 * Process-wide mutable settings of the HTTP layer, read when the client is built.
 */
package http

import android.content.Context
import network.DefaultHttpFactory
import options.Timeout
import java.util.concurrent.TimeUnit

/** Settings of the app's HTTP layer; [DefaultHttpFactory] builds the one OkHttpClient from them. */
object HttpConfig {
    class Options {
        var baseUrl: String = ""
        /**
         * Each timeout defaults to 10 seconds.
         */
        var connectTimeout = Timeout(10L, TimeUnit.SECONDS)
        var readTimeout = Timeout(10L, TimeUnit.SECONDS)
        var writeTimeout = Timeout(10L, TimeUnit.SECONDS)
    }

    val options = Options()
    var httpFactory: DefaultHttpFactory? = null
    /**
     * Any number of info log actions can be added, but there is only one error action.
     */
    val infoLogActions = mutableListOf<(String) -> Unit>()
    var errorLogAction: ((Throwable) -> Unit)? = null
    /**
     * Logging is off unless set to true.
     */
    var logEnabled = false
    var context: Context? = null
}
