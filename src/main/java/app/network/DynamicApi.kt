/*
 * Retrofit interface for a GET to a full URL given on each call, with query parameters and headers
 * passed as maps.
 */
package app.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** GET on any URL (also known as net.HttpService.request). */
interface DynamicApi {
    @GET
    suspend fun getWithQuery(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Response<ResponseBody>
}
