package com.norbetro.wnlcx.data.net

import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.net.response.Day30
import http.GET
import http.Query

interface MainApi {

    /**
     * A leading slash resolves from the host root and drops any base URL path. The path below has
     * no slash, so it is appended to the base path.
     */
    @GET("/resourceManage/app/resource/perpetual-calendar/get-byday")
    suspend fun getByday(
        @Query("day") day: String
    ): Map<String, ByDay>

    @GET("app-centre/app/weather/day/thirty")
    suspend fun listDay30(
        @Query("adCode") adCode: String
    ): List<Day30>
}
