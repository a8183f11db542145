/*
 * Builds a Retrofit instance from the shared network settings, on an OkHttp client with the
 * configured timeouts, a logging network interceptor and three application interceptors. init
 * stores the settings in config before calling createClientBuilder, which reads config, so the
 * builder cannot be used before init has run.
 */
package app.network2

import android.content.Context
import androidx.appcompat.app.h_2
import config.RetrofitConfig
import interceptor.ErrorInterceptor
import interceptor.HeaderInterceptor
import interceptor.SignInterceptor
import log.logHttp
import logging.LoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import settings.NetworkSettings
import types.BaseFactory

abstract class RetrofitFactory<T> : BaseFactory() {

    final override fun init(context: Context) {
        "RetrofitFactory".logHttp("create retrofit factory")
        // Any failure while building goes to the settings' error handler when one is set;
        // otherwise it is dropped and retrofit stays null.
        runCatching {
            config = NetworkSettings.config
            val clientBuilder = createClientBuilder()
            retrofit = Retrofit.Builder()
                .client(clientBuilder.build())
                .baseUrl(config.baseUrl)
                .build()
        }.onFailure { NetworkSettings.errorHandler?.invoke(it) }
    }

    fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            connectTimeout(config.connectTimeout.duration, config.connectTimeout.unit)
            readTimeout(config.readTimeout.duration, config.readTimeout.unit)
            writeTimeout(config.writeTimeout.duration, config.writeTimeout.unit)

            // Levels 1 to 4 pass through unchanged; any other value, such as 0 or 7, falls back to
            // 1.
            val level = when (NetworkSettings.logLevel) {
                1 -> 1

                2 -> 2

                3 -> 3

                4 -> 4

                else -> {
                    1
                }
            }
            val logger = LoggingInterceptor(h_2())
            logger.level = level

            // The logger is a network interceptor, so it logs each request after the application
            // interceptors below have run on it, in the order they are added.
            addNetworkInterceptor(logger)
            addInterceptor(HeaderInterceptor(config.headers))
            addInterceptor(ErrorInterceptor())
            addInterceptor(SignInterceptor())
        }
    }

    /**
     * Null until init succeeds.
     */
    var retrofit: Retrofit? = null
    lateinit var config: RetrofitConfig

}
