package network

import android.content.Context
import app.network.HttpLogInterceptor
import com.welsalia.common.data.bean.HttpLog
import http.HttpConfig
import net.RequestHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * Builds the app's one OkHttpClient: the timeouts of [HttpConfig.options], the global
 * [RequestHeaders], and, when the setting "wnlcx.server" is set, scheme/host/port of every request
 * rewritten to it. With logging on, each exchange goes to the [HttpLogInterceptor] log.
 */
open class DefaultHttpFactory {
    open fun initialize(context: Context) {
        client = build()
    }

    companion object {
        @Volatile
        var client: OkHttpClient? = null

        /** The client built by [initialize], or one built now from the current options. */
        fun client(): OkHttpClient = client ?: synchronized(this) { client ?: build().also { client = it } }

        fun build(): OkHttpClient {
            val o = HttpConfig.options
            return OkHttpClient.Builder()
                .connectTimeout(o.connectTimeout.duration, o.connectTimeout.unit)
                .readTimeout(o.readTimeout.duration, o.readTimeout.unit)
                .writeTimeout(o.writeTimeout.duration, o.writeTimeout.unit)
                .addInterceptor { chain ->
                    var request = chain.request()
                    val server = System.getProperty("wnlcx.server").orEmpty()
                    if (server.isNotEmpty()) {
                        val target = server.toHttpUrl()
                        request = request.newBuilder().url(
                            request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                        ).build()
                    }
                    val builder = request.newBuilder()
                    RequestHeaders.headers.forEach { (k, v) -> if (v != null && request.header(k) == null) builder.header(k, v) }
                    request = builder.build()
                    val line = "${request.method} ${request.url}"
                    if (HttpConfig.logEnabled) HttpConfig.infoLogActions.forEach { it(line) }
                    try {
                        chain.proceed(request).also {
                            if (HttpConfig.logEnabled) HttpLogInterceptor.record(HttpLog(line, it.peekBody(Long.MAX_VALUE).string()))
                        }
                    } catch (e: java.io.IOException) {
                        HttpConfig.errorLogAction?.invoke(e)
                        throw e
                    }
                }
                .build()
        }
    }
}
