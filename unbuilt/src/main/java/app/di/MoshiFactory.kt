package app.di

import client.RetrofitClient

/**
 * Returns RetrofitClient.moshi, registered under l8.h0_2 in AppModules.networkModule.
 */
object MoshiFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        return RetrofitClient.moshi
    }
}
