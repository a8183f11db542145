package app.weather.fetch

import app.utils.AesDecryptor
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.Live
import com.norbetro.wnlcx.module.weather.WeatherViewModel
import json.types.ApiService
import json.types.h0_2
import okhttp3.ResponseBody

/**
 * Loads the life indices for one adCode into viewModel.lives. Any failure is only logged, so lives
 * keeps its last value.
 */
internal class LifeIndexLoader(
    private val adCode: String,
    private val viewModel: WeatherViewModel
) {
    suspend fun load() {
        try {
            val headers = LinkedHashMap<String, String>()
            val params = LinkedHashMap<String, Any>()
            params["adCode"] = adCode
            val parser = bb.b_2.e(h0_2::class.java).value
            val body = try {
                fetchBean(parser, params, headers)
            } catch (e: Throwable) {
                xd.a_2.a.b("#######onFailure######")
                return
            }
            // Only code 200 is decrypted; any other code leaves lives unchanged.
            if (body.code == 200) {
                val decryptor = AesDecryptor.decrypt(body.data.content, body.data.iv)
                // Backslashes are stripped before parsing, as for the hourly forecast.
                val replaced = rc.l_2.L(decryptor, "\\", "")
                val liveList: List<Live> =
                    Gson().fromJson(replaced, object : a5.a_2<List<Live>>() {}.type)
                xd.a_2.a.b("生活指数fromJson" + Gson().toJson(liveList))
                viewModel.lives.value = liveList
            } else {
                xd.a_2.a.b("接口请求失败")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private suspend fun fetchBean(
        parser: h0_2,
        params: Map<String, Any>,
        headers: Map<String, String>
    ): BaseDataBean {
        val api = bb.b_2.e(ApiService::class.java).value
        val response = api.request(
            "https://app-api.weather-backend.example:443/app-centre/app/weather/indices/life",
            params.mapValues { it.value.toString() },
            headers
        )
        val code = response.a()
        val message = response.b()
        // the body is closed once its text has been read
        val json = (response.b as ResponseBody?).use { responseBody ->
            responseBody?.string()
                ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
        }
        // A null parse result throws here and ends load without an update.
        return parser.a(BaseDataBean::class.java).a(json)!!
    }
}
