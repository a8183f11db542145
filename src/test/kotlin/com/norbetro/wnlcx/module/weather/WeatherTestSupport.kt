package com.norbetro.wnlcx.module.weather

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di2.CityListViewModelFactory
import app.di2.CityViewModelFactory
import app.di2.Day40ViewModelFactory
import app.di2.MainApiProvider
import app.di2.WeatherViewModelFactory
import app.network.DynamicApi
import app.pay.AhzyConfig
import app.pay.AhzyLib
import app.network.ReleaseApiConfig
import client.RetrofitClient
import com.squareup.moshi.Moshi
import http.HttpConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the weather tests share: the app's Koin definitions they need, and waiting for the loaders. */
object WeatherTestSupport {

    /** Starts Koin with the weather area's definitions unless the Application has started it. */
    fun koin() {
        if (GlobalContext.getOrNull() != null) return
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (runCatching { AhzyLib.config }.isFailure) AhzyLib.config = AhzyConfig(app)
        if (HttpConfig.options.baseUrl.isEmpty()) HttpConfig.options.baseUrl = "https://app-api.example:443/"
        startKoin {
            androidContext(app)
            modules(module {
                single<Moshi> { RetrofitClient.moshi }
                single<DynamicApi> { ReleaseApiConfig().genRetrofitClient("https://app-api.example:443/").create(DynamicApi::class.java) }
                single(definition = MainApiProvider)
                factory(definition = WeatherViewModelFactory)
                factory(definition = Day40ViewModelFactory)
                factory(definition = CityListViewModelFactory)
                factory(definition = CityViewModelFactory)
            })
        }
    }

    /** Runs the main looper (and lets the HTTP threads work) until [done] or about ten seconds. */
    fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }
}
