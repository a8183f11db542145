package com.welsalia.common.net

import ad.manager.AdOptionInfo
import com.welsalia.common.data.bean.CyteZoMaterialResp
import retrofit2.http.GET
import retrofit2.http.Query

/** The maker's main API (Retrofit). */
interface AhzyApi {
    /** The review/ad config of this app version and channel. */
    @GET("product-config/app/ad_op/info")
    suspend fun getAdOptionInfo(
        @Query("appKey") appKey: String,
        @Query("versionCode") versionCode: Int,
        @Query("channel") channel: String,
        @Query("uuid") uuid: String
    ): AdOptionInfo

    /** The maker's own ("audit") ad materials. */
    @GET("product-config/app/cytezo/material")
    suspend fun getCyteZoMaterial(): CyteZoMaterialResp
}
