package app.network

import com.welsalia.common.net.AhzyApi
import config.AppConfig
import network.ApiConfig

/** Retrofit config of the maker's main API ([AhzyApi]) on the AppConfig host. */
class AhzyApiConfig : ApiConfig() {
    val mainApi: AhzyApi
        get() = genRetrofitClient("${AppConfig.scheme}://${AppConfig.host}:${AppConfig.port}/").create(AhzyApi::class.java)
}
