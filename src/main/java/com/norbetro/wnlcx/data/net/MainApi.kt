/*
 * Retrofit interface whose suspend functions call calendar and weather endpoints; the day lookup
 * returns a map of ByDay, and the weather calls take an adCode query.
 */
package com.norbetro.wnlcx.data.net

import com.norbetro.wnlcx.data.bean.ByDay
import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.data.bean.BaseDataBean
import retrofit2.http.GET
import retrofit2.http.Query

interface MainApi {

    @GET("/resourceManage/app/resource/perpetual-calendar/get-byday")
    suspend fun getByday(
        @Query("day") day: String
    ): Map<String, ByDay>

    /**
     * Uses the same path as calendarForecastOfDay30, but this one decodes the body straight into a
     * list of Day30.
     */
    @GET("app-centre/app/weather/day/thirty")
    suspend fun listDay30(
        @Query("adCode") adCode: String
    ): List<Day30>

    /** 40日页：本月已过去的日子（自 10 天前所在周的周日起到昨天），加密信封 */
    @GET("app-centre/app/weather/day/history")
    suspend fun calendarHistoryOfDay30(
        @Query("adCode") adCode: String
    ): BaseDataBean

    /** 40日页：今天起 30 天的预报，加密信封 */
    @GET("app-centre/app/weather/day/thirty")
    suspend fun calendarForecastOfDay30(
        @Query("adCode") adCode: String
    ): BaseDataBean
}
