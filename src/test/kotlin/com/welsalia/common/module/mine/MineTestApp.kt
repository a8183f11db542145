package com.welsalia.common.module.mine

import android.app.Application
import app.di.RequestApiFactory
import app.network.AhzyApiConfig
import app.network.DynamicApi
import app.pay.AhzyConfig
import app.pay.AhzyLib
import app.pay.AppVersionSource
import client.RetrofitClient
import com.squareup.moshi.Moshi
import com.welsalia.common.net.AhzyApi
import config.AppConfig
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import standin.MineEndpoints
import standin.StandInServer

/** The Application of the mine-area tests: what the maker's library asks of the app, and the HTTP pieces it injects. */
class MineTestApp : Application(), AppVersionSource {
    override fun getVersionCode(): Int = 19
    override fun getPacketSha(): String = "standin-sha"
    override fun getAppId(): String = "standin-app"
    override fun isDebug(): Boolean = true

    override fun onCreate() {
        super.onCreate()
        StandInServer.start()
        MineEndpoints.reset()
        AppConfig.host = "app-api.example"
        AhzyLib.config = AhzyConfig(this)
        val app = this
        // startKoin throws if a graph from an earlier create is still running, so it is stopped
        // first.
        stopKoin()
        startKoin {
            modules(module {
                single<Application> { app }
                single<AhzyApi> { AhzyApiConfig().mainApi }
                single<DynamicApi> { RequestApiFactory(this, it) as DynamicApi }
                single<Moshi> { RetrofitClient.moshi }
            })
        }
    }
}
