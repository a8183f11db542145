/*
 * Requests weather index data for one adCode and stores it in WeatherViewModel.indexes. fetch asks
 * requestBean for the encrypted BaseDataBean envelope. When its code is 200, fetch decrypts
 * content with the envelope's iv, strips backslashes and parses the result into WeatherIndex. Any
 * other code or a failed request is only logged.
 */
package app.weather.fetch

import app.log2.LogRouter
import app.network.DynamicApi
import app.utils.AesDecryptor
import org.koin.java.KoinJavaComponent
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.WeatherIndex
import com.norbetro.wnlcx.module.weather.WeatherViewModel

class WeatherIndexFetcher(
    private val adCode: String,
    private val viewModel: WeatherViewModel,
) {
    suspend fun fetch() {
        runCatching {
            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            val bean = runCatching { this.requestBean(moshi) }.getOrNull()
            if (bean != null) {
                if (bean.code == 200) {
                    val trimmed = AesDecryptor.decrypt(bean.data.content, bean.data.iv).replace(
                        "\\",
                        "",
                    )
                    val index = Gson().fromJson<WeatherIndex>(trimmed, WeatherIndexTypeToken().type)
                    LogRouter.log("天气指数fromJson" + Gson().toJson(index))
                    viewModel.indexes.value = index
                } else {
                    LogRouter.log("接口请求失败")
                }
            } else {
                LogRouter.log("#######onFailure######")
            }
        }.getOrElse { it.printStackTrace() }
    }

    /**
     * Sends a GET with adCode as the only query parameter and no headers, then parses the body
     * into BaseDataBean with Moshi. use closes the body after reading. A null body throws a
     * Throwable carrying the HTTP code and message, and a body of JSON null trips the !!. Both end
     * as a null bean in fetch.
     */
    private suspend fun requestBean(moshi: Moshi): BaseDataBean {
        val dynamicApi = KoinJavaComponent.inject<DynamicApi>(DynamicApi::class.java).value

        val mainUrl = "https://app-api.example:443/app-centre/app/weather/indices/weather"
        val headers = LinkedHashMap<String, String>()
        val queryParams = LinkedHashMap<String, String>().apply {
            this.put("adCode", this@WeatherIndexFetcher.adCode)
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
