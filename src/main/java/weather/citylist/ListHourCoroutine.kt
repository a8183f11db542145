/*
 * Fetches the 24-hour forecast for one region code and writes the first hourly entry into the view
 * model's region list. The inner runCatching covers the HTTP call, reading the body and parsing
 * the envelope. The outer one swallows anything thrown later, such as decryption or Gson errors.
 * An envelope with code 200 is decrypted, stripped of backslashes and parsed as a List<Hour24>.
 */
package weather.citylist

import app.log2.LogRouter
import app.network.DynamicApi
import app.utils.AesDecryptor
import com.google.gson.Gson
import com.norbetro.wnlcx.data.bean.BaseDataBean
import com.norbetro.wnlcx.data.net.response.Hour24
import com.norbetro.wnlcx.module.weather.citylist.CityListViewModel
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import okhttp3.ResponseBody

class ListHourCoroutine(private val model: CityListViewModel, private val regionCode: String) {
    suspend operator fun invoke() {
        // 外层失败被直接忽略
        runCatching {
            val header = mutableMapOf<String, String>()
            val param = mutableMapOf<String, Any>()
            // The query carries only adCode, and each value is turned into a string before the
            // call.
            param["adCode"] = regionCode
            val moshi = KoinJavaComponent.inject<Moshi>(Moshi::class.java).value
            val requestDataResult =
                runCatching {
                    val dynamicApi = KoinJavaComponent.inject<DynamicApi>(DynamicApi::class.java).value
                    val response = dynamicApi.getWithQuery(
                        "https://app-api.example:443/app-centre/app/weather/hour",
                        param.mapValues { it.value.toString() },
                        header
                    )
                    val httpCode = response.code()
                    val httpMessage = response.message()
                    // use closes the body even when reading fails. A null body becomes a
                    // Throwable, which makes the inner result a failure.
                    val bodyString = response.body().use { responseBody: ResponseBody? ->
                        responseBody?.string()
                            ?: throw Throwable("httpCode: $httpCode, httpMessage: $httpMessage, response body is null")
                    }
                    // The !! turns a null Moshi result into an exception, so it also ends up as a
                    // failure result.
                    moshi.adapter(BaseDataBean::class.java).fromJson(bodyString)!!
                }
            when {
                requestDataResult.isSuccess -> {
                    val baseBean = requestDataResult.getOrThrow()
                    /* 接口请求成功 */
                    if (baseBean.code == 200) {
                        val decryptData = AesDecryptor.decrypt(
                            baseBean.data.content, baseBean.data.iv
                        )
                        LogRouter.verbose(
                            "24小时天气" + "decrypt" + Gson().toJson(
                                decryptData
                            )
                        )
                        // Removes every backslash, so escaped quotes in the decrypted text become
                        // plain JSON quotes before Gson parses it.
                        val filteredData = decryptData.replace("\\", "")
                        LogRouter.verbose("24小时天气" + "replace" + filteredData)
                        /* 定义返回 type类型 */
                        val type = Hour24ListTypeToken().type
                        val data: List<Hour24> =
                            Gson().fromJson(filteredData, type)
                        LogRouter.verbose("24小时天气" + "fromJson" + Gson().toJson(data))
                        // Only the first parsed entry is used, and an empty list leaves the view
                        // model untouched.
                        val hour24 = data.firstOrNull()
                        if (hour24 != null) {
                            val regionHours = model.regionHours
                            // A new list is built instead of changing the old one. Only pairs
                            // whose region code equals regionCode get the new Hour24 as their
                            // second value.
                            val oldSnapshot =
                                regionHours.value ?: emptyList()
                            val newSnapshot =
                                oldSnapshot.map { item ->
                                    val region = item.first
                                    if (region.code == regionCode) {
                                        item.copy(second = hour24)
                                    } else {
                                        item
                                    }
                                }
                            regionHours.value = newSnapshot
                        }

                    } else {
                        // A non-200 envelope code is only logged, and the region list stays as it
                        // was.
                        LogRouter.verbose("接口请求失败")
                    }
                }

                else -> {
                    // onFailure receives the exception but logs only a fixed marker.
                    requestDataResult.exceptionOrNull().let(::onFailure)
                }
            }
        }
    }

    private fun onFailure(exception: Throwable?) {
        LogRouter.verbose("#######onFailure######")
    }
}
