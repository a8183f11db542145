package network

import client.RetrofitClient
import http.HttpConfig
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Base of the app's Retrofit configs: every Retrofit uses the one client of [DefaultHttpFactory]. */
open class ApiConfig {
    fun genRetrofitClient(baseUrl: String = HttpConfig.options.baseUrl): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(DefaultHttpFactory.client())
            .addConverterFactory(MoshiConverterFactory.create(RetrofitClient.moshi))
            .build()
}
