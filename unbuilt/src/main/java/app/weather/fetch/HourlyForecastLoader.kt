package app.weather.fetch

import app.utils.AesDecryptor
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.Hour24
import com.norbetro.wnlcx.module.weather.WeatherViewModel
import json.types.ApiService
import json.types.h0_2
import okhttp3.ResponseBody

/**
 * Loads the hourly forecast for one adCode into the view model. Every failure is caught and
 * logged, so the LiveData keep their previous values.
 */
internal class HourlyForecastLoader(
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
                // A failed request returns without touching the view model.
                return
            }
            if (body.code == 200) {
                val decryptor = AesDecryptor.decrypt(body.data.content, body.data.iv)
                xd.a_2.a.b("24小时天气decrypt" + Gson().toJson(decryptor))
                // Backslashes are stripped from the decrypted text before Gson parses it.
                val replaced = rc.l_2.L(decryptor, "\\", "")
                xd.a_2.a.b("24小时天气replace$replaced")
                val hour24List: List<Hour24> =
                    Gson().fromJson(replaced, object : a5.a_2<List<Hour24>>() {}.type)
                xd.a_2.a.b("24小时天气fromJson" + Gson().toJson(hour24List))
                val liveData = viewModel.hours24
                val hour24 = r9.u_2.T(hour24List)
                hour24?.setSelected(true)
                val str = r9.u_2.T(hour24List)
                if (str != null) {
                    viewModel.hour.value = str
                }
                // The list needs at least two entries. A shorter list throws here, after hour is
                // set but before hours24, and the outer catch swallows it.
                viewModel.currentHour.value = hour24List[1]
                liveData.value = hour24List
                xd.a_2.a.b("##########")
                xd.a_2.a.b(Gson().toJson(viewModel.hours24.value))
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
            "https://app-api.weather-backend.example:443/app-centre/app/weather/hour",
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
        // A null parse result throws here, and load treats it like a failed request.
        return parser.a(BaseDataBean::class.java).a(json)!!
    }
}
