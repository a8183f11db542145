package app.network

import app.pay.AhzyLib
import com.welsalia.common.data.bean.HttpLog
import org.json.JSONObject
import java.io.File

/** The HTTP log of the test channel's log page: every request and its response, one JSON line each. */
object HttpLogInterceptor {
    val logFile: File get() = File(AhzyLib.config.application.filesDir, "http_log.txt")

    @Synchronized
    fun record(log: HttpLog) = logFile.appendText(JSONObject().put("request", log.request).put("response", log.response).toString() + "\n")

    /** The recorded exchanges, oldest first. */
    @Synchronized
    fun logs(): List<HttpLog> = if (!logFile.exists()) emptyList() else logFile.readLines()
        .map { JSONObject(it).run { HttpLog(getString("request"), getString("response")) } }
}
