/*
 * Stand-in for the maker's servers (app-api.example, app-api.weather-backend.example, timor.tech,
 * api.weixin.qq.com), which can't be had here. It answers on a free loopback port; the app reaches it
 * when the system property "wnlcx.server" (see network.ApiConfig) holds its address. Every answer is
 * computed from the request.
 */
package standin

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

/** One group of endpoints: answers the request, or null when the path is not its own. */
fun interface Endpoints {
    fun answer(request: RecordedRequest): MockResponse?
}

object StandInServer {
    /** The endpoint groups, one per area of the app. */
    private val groups = mutableListOf<Endpoints>(StartEndpoints, MineEndpoints, CalendarEndpoints, WeatherEndpoints)

    private var server: MockWebServer? = null

    /** Starts the server (once) and points the app at it through the "wnlcx.server" setting. */
    @Synchronized
    fun start(): String {
        val running = server ?: MockWebServer().also {
            it.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    requests.add(request)
                    return groups.firstNotNullOfOrNull { g -> g.answer(request) } ?: MockResponse().setResponseCode(404)
                }
            }
            it.start(java.net.InetAddress.getLoopbackAddress(), 0)
            server = it
        }
        val url = "http://${running.hostName}:${running.port}"
        System.setProperty("wnlcx.server", url)
        return url
    }

    /** The requests that reached the server so far, oldest first. */
    val requests: MutableList<RecordedRequest> = java.util.Collections.synchronizedList(mutableListOf())

    /** How many requests reached the server so far. */
    val requestCount: Int get() = server?.requestCount ?: 0

    fun json(body: Any): MockResponse =
        MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString())

    /** The maker's usual envelope {code, msg, data}. */
    fun ok(data: Any?): MockResponse = json(JSONObject().put("code", 200).put("msg", "success").put("data", data ?: JSONObject.NULL))
}
