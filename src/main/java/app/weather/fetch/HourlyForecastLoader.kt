/*
 * Fetches 24-hour forecast entries for one area code and publishes them to the view model. load
 * builds the query, gets the parsed envelope from fetchBean, decrypts its payload, strips
 * backslashes and parses it with Gson as a Hour24 list. It then writes the view model's hour,
 * currentHour and hours24 in that order. Every Throwable is caught inside load, so it never throws
 * to its caller.
 */
package app.weather.fetch

import app.utils.AesDecryptor
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.Hour24
import com.norbetro.wnlcx.module.weather.WeatherViewModel
import app.log2.LogRouter
import app.network.DynamicApi
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import okhttp3.ResponseBody

internal class HourlyForecastLoader(
    private val adCode: String,
    private val viewModel: WeatherViewModel
) {
    suspend fun load() {
        try {
            val headers = LinkedHashMap<String, String>()
            val params = LinkedHashMap<String, Any>()
            params["adCode"] = adCode
            val parser = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            // Network errors, a null body and an unparseable envelope all end up here and return
            // early, so the view model keeps its previous values.
            val body = try {
                fetchBean(parser, params, headers)
            } catch (e: Throwable) {
                LogRouter.log("#######onFailure######")
                return
            }
            // This is the code field inside the envelope, not the HTTP status; any other value
            // only logs.
            if (body.code == 200) {
                val decrypted = AesDecryptor.decrypt(body.data.content, body.data.iv)
                LogRouter.log("24小时天气decrypt" + Gson().toJson(decrypted))
                // Every backslash is removed from the decrypted text before Gson parses it.
                val replaced = decrypted.replace("\\", "")
                LogRouter.log("24小时天气replace$replaced")
                val hour24List: List<Hour24> =
                    Gson().fromJson(replaced, object : TypeToken<List<Hour24>>() {}.type)
                LogRouter.log("24小时天气fromJson" + Gson().toJson(hour24List))
                val hour24 = hour24List.firstOrNull()
                // hour24 and firstHour are the same first entry, so hour below receives the entry
                // already marked selected.
                hour24?.selected = true
                val firstHour = hour24List.firstOrNull()
                if (firstHour != null) {
                    viewModel.hour.value = firstHour
                }
                // Index 1 needs at least two entries; with fewer, the exception reaches the outer
                // catch after hour is set but before hours24 is.
                viewModel.currentHour.value = hour24List[1]
                viewModel.hours24.value = hour24List
                LogRouter.log("##########")
                LogRouter.log(Gson().toJson(viewModel.hours24.value))
            } else {
                LogRouter.log("接口请求失败")
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private suspend fun fetchBean(
        parser: Moshi,
        params: Map<String, Any>,
        headers: Map<String, String>
    ): BaseDataBean {
        val api = KoinJavaComponent.inject<DynamicApi>(DynamicApi::class.java).value
        val response = api.getWithQuery(
            "https://app-api.weather-backend.example:443/app-centre/app/weather/hour",
            params.mapValues { it.value.toString() },
            headers
        )
        // Code and message are read first so they can go into the error thrown when the body is
        // null.
        val code = response.code()
        val message = response.message()
        // the body is closed once its text has been read
        val json = response.body().use { responseBody ->
            responseBody?.string()
                ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
        }
        return parser.adapter(BaseDataBean::class.java).fromJson(json)!!
    }
}
