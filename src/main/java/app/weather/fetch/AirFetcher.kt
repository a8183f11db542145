/*
 * Loads air-quality data for one adCode and publishes it to WeatherViewModel.air. fetch gets the
 * BaseDataBean envelope from requestBean. Only when the envelope's code is 200 does it decrypt
 * data.content with data.iv, parse the text into Air with Gson and assign it. Any other code or a
 * failed request is only logged, and anything thrown later is printed, so nothing reaches the
 * caller.
 */
package app.weather.fetch

import app.log2.LogRouter
import app.network.DynamicApi
import app.utils.AesDecryptor
import org.koin.java.KoinJavaComponent
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.Air
import com.norbetro.wnlcx.module.weather.WeatherViewModel

class AirFetcher(
    private val adCode: String,
    private val viewModel: WeatherViewModel,
) {
    suspend fun fetch() {
        runCatching {
            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            // A network error, a null body or an unparsable envelope becomes null here, so it is
            // logged as onFailure below rather than reaching the outer getOrElse.
            val bean = runCatching { this.requestBean(moshi) }.getOrNull()
            if (bean != null) {
                if (bean.code == 200) {
                    // Every backslash is removed from the decrypted text before parsing, so an
                    // escaped quote such as \" reaches Gson as a plain quote.
                    val trimmed = AesDecryptor.decrypt(bean.data.content, bean.data.iv).replace(
                        "\\",
                        "",
                    )
                    val air = Gson().fromJson<Air>(trimmed, AirTypeToken().type)
                    LogRouter.log("空气指数fromJson" + Gson().toJson(air))
                    viewModel.air.value = air
                } else {
                    LogRouter.log("接口请求失败")
                }
            } else {
                LogRouter.log("#######onFailure######")
            }
        }.getOrElse { it.printStackTrace() }
    }

    private suspend fun requestBean(moshi: Moshi): BaseDataBean {
        val dynamicApi = KoinJavaComponent.inject<DynamicApi>(DynamicApi::class.java).value

        val mainUrl = "https://app-api.example:443/app-centre/app/weather/air"
        val headers = LinkedHashMap<String, String>()
        val queryParams = LinkedHashMap<String, String>().apply {
            this.put("adCode", this@AirFetcher.adCode)
        }
        val response = dynamicApi.getWithQuery(mainUrl, queryParams.mapValues { it.value.toString() }, headers)
        val code = response.code()
        val message = response.message()
        return moshi.adapter(BaseDataBean::class.java)
            .fromJson(
                response.body().use { body -> body?.string() ?: throw Throwable("httpCode: $code, httpMessage: $message, response body is null") }
            )!!
    }
}
