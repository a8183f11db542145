/*
 * Loads a daily forecast list for one adCode and spreads it over several WeatherViewModel fields.
 * fetch gets the BaseDataBean from requestBean; on code 200 it decrypts the content and parses it
 * as a List<Day30> through Day15TypeToken. The first entry is flagged selected and becomes
 * viewModel.day, and the second goes to dayToday. The whole list replaces the second element of
 * the dailyForecast pair.
 */
package app.weather.fetch

import app.log2.LogRouter
import app.network.DynamicApi
import app.utils.AesDecryptor
import org.koin.java.KoinJavaComponent
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.module.weather.WeatherViewModel

class Day15Fetcher(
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
                    val list = Gson().fromJson<List<Day30>>(trimmed, Day15TypeToken().type)
                    LogRouter.log("15日预报fromJson" + Gson().toJson(list))
                    // The first entry is flagged before it is published, so viewModel.day gets the
                    // same object with selected already true. An empty list skips both steps.
                    val day15 = list.firstOrNull()
                    if (day15 != null) {
                        day15.selected = true
                    }
                    val selected = list.firstOrNull()
                    if (selected != null) {
                        viewModel.day.value = selected
                    }
                    // Needs at least two entries. With fewer, get(1) throws and the outer
                    // getOrElse prints the stack trace, after day has already been set.
                    val today = list.get(1)
                    viewModel.dayToday.value = today
                    // copy keeps the pair's first element and swaps in the new list. dailyForecast
                    // must already hold a value, or the !! throws into the same handler.
                    viewModel.dailyForecast.value = viewModel.dailyForecast.value!!.copy(second = list)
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

        val mainUrl = "https://app-api.example:443/app-centre/app/weather/day/fifteen"
        val headers = LinkedHashMap<String, String>()
        val queryParams = LinkedHashMap<String, String>().apply {
            this.put("adCode", this@Day15Fetcher.adCode)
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
