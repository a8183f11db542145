package app.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Calls to any address (outside the maker's server), answered as raw bodies. */
interface DynamicApi {
    @GET
    suspend fun getWithQuery(
        @Url url: String,
        @QueryMap query: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>
}
