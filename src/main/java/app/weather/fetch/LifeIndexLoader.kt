/*
 * Fetches the life-index list for one area code and publishes it to the view model's lives value.
 * load builds the query and fetchBean gets and parses the envelope. The payload is then decrypted,
 * stripped of every backslash and parsed with Gson as a Live list. A fetch or envelope failure
 * logs and returns, and any later exception is caught and printed.
 */
package app.weather.fetch

import app.utils.AesDecryptor
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.Live
import com.norbetro.wnlcx.module.weather.WeatherViewModel
import app.log2.LogRouter
import app.network.DynamicApi
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import okhttp3.ResponseBody

internal class LifeIndexLoader(
    private val adCode: String,
    private val viewModel: WeatherViewModel
) {
    suspend fun load() {
        try {
            val headers = LinkedHashMap<String, String>()
            val params = LinkedHashMap<String, Any>()
            params["adCode"] = adCode
            val parser = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            val body = try {
                fetchBean(parser, params, headers)
            } catch (e: Throwable) {
                LogRouter.log("#######onFailure######")
                return
            }
            // A code other than 200 in the envelope only logs, leaving lives unchanged.
            if (body.code == 200) {
                val decrypted = AesDecryptor.decrypt(body.data.content, body.data.iv)
                val replaced = decrypted.replace("\\", "")
                val liveList: List<Live> =
                    Gson().fromJson(replaced, object : TypeToken<List<Live>>() {}.type)
                LogRouter.log("生活指数fromJson" + Gson().toJson(liveList))
                viewModel.lives.value = liveList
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
        // Each query value is turned into a string with toString before the request is sent.
        val response = api.getWithQuery(
            "https://app-api.weather-backend.example:443/app-centre/app/weather/indices/life",
            params.mapValues { it.value.toString() },
            headers
        )
        val code = response.code()
        val message = response.message()
        // the body is closed once its text has been read
        val json = response.body().use { responseBody ->
            responseBody?.string()
                ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null")
        }
        // A null result from the adapter fails the non-null assertion, which load's inner catch
        // handles the same way as a network failure.
        return parser.adapter(BaseDataBean::class.java).fromJson(json)!!
    }
}
