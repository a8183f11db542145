package app.di

import app.network.AhzyApiConfig

/**
 * Each call builds a new AhzyApiConfig and returns its mainApi.
 */
object MainApiFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return AhzyApiConfig().mainApi
    }
}
