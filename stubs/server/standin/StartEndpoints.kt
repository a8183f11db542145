/*
 * Stand-in for the start endpoints of the maker's server (app-api.example), which can't be had here:
 * the agreement links (AhzyApplication.init) and the review/ad config (AhzyApi.getAdOptionInfo,
 * AhzyApplication.afterAgreePolicy), plus the maker's own "audit" ad materials
 * (AhzyApi.getCyteZoMaterial: none).
 */
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

object StartEndpoints : Endpoints {
    /** The app status the review config answers (ADVERTISING, AUDITING or ONLINE); tests may switch it. */
    @Volatile
    var appStatus = "ADVERTISING"

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        return when (url.encodedPath) {
            "/product-config/app/ad_op/agreement/link" -> {
                val base = "http://${url.host}:${url.port}/agreement"
                StandInServer.ok(
                    JSONObject().put("privacyPolicy", "$base/privacy").put("userAgreement", "$base/user")
                        .put("childrenPrivacyPolicy", "$base/children")
                )
            }
            "/product-config/app/ad_op/info" -> {
                // Every switch the app asks for at start, on; the AMap key echoes the channel asked for.
                val options = JSONArray()
                listOf("splash_ad", "launch_inter_ad", "bg_splash_ad", "splash_lead").forEach {
                    options.put(JSONObject().put("key", it).put("status", true))
                }
                options.put(JSONObject().put("key", "gaode_key").put("status", true).put("url", "standin-" + url.queryParameter("channel")))
                StandInServer.json(
                    JSONObject().put("appStatus", appStatus).put("userTrackId", url.queryParameter("uuid") ?: "")
                        .put("options", options)
                )
            }
            "/product-config/app/cytezo/material" -> StandInServer.json(JSONObject())
            else -> null
        }
    }
}
