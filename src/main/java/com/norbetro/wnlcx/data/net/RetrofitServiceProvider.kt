/*
 * Each read of mainApi calls genRetrofitClient and creates a new MainApi proxy.
 */
package com.norbetro.wnlcx.data.net

import network.ApiConfig

class RetrofitServiceProvider : ApiConfig() {
    val mainApi: MainApi
        get() = genRetrofitClient().create(MainApi::class.java)
}
