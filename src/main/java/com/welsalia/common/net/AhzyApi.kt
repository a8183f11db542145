/*
 * Declares the suspend Retrofit calls the app makes to its server, grouped as app-start config and
 * statistics upload, membership goods, user account, and payment. Each call suspends the calling
 * coroutine for one HTTP request. @Query values go into the query string, @Path fills the
 * {loginId} segment, and @Body objects are serialized by the converter the Retrofit instance was
 * built with. Payment calls create an order for Alipay, the Fuiou path or WeChat, some with a
 * "-without-token" twin. The status calls then ask whether that order was paid.
 */
package com.welsalia.common.net

import com.welsalia.statistics.db.entity.StatisticsEntity

import ad.manager.AdOptionInfo
import com.welsalia.common.data.bean.CyteZoMaterialResp
import com.welsalia.common.data.bean.AhzyVipServiceComplaint
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.AppUpdateInfo
import com.welsalia.common.data.bean.ApplyAlipaySignResp
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.BindAccountResp
import com.welsalia.common.data.bean.Feedback
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginResp
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.VipServiceComplaintResp
import com.welsalia.common.data.bean.WePayOrderResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The maker's server (Retrofit). */
interface AhzyApi {
    // ---- app start ----
    /** The review/ad config of this app version and channel. */
    @GET("product-config/app/ad_op/info")
    suspend fun getAdOptionInfo(
        @Query("appKey") appKey: String,
        @Query("versionCode") versionCode: Int,
        @Query("channel") channel: String,
        @Query("uuid") uuid: String
    ): AdOptionInfo

    /** Uploads statistics records of the app's [channel]. */
    @POST("ahzy/statistics")
    suspend fun uploadStatistics(@Body list: List<@JvmSuppressWildcards StatisticsEntity>, @Query("channel") channel: String): Any?

    /** The maker's own ("audit") ad materials. */
    @GET("product-config/app/cytezo/material")
    suspend fun getCyteZoMaterial(): CyteZoMaterialResp

    // ---- membership goods ----
    @GET("ahzy/goods/list")
    suspend fun getGoodList(@Query("groupKey") groupKey: String?, @Query("buyTime") buyTime: String): List<GoodInfo>

    /**
     * goodId travels as a query parameter, not a path segment, and the answer is a single GoodInfo
     * rather than a list.
     */
    @GET("ahzy/goods/info")
    suspend fun getGoodInfo(@Query("goodId") goodId: Long): GoodInfo

    /**
     * The String? return lets an empty body come back as null instead of raising an error.
     */
    @GET("ahzy/vip/agreement")
    suspend fun getVipAgreement(): String?

    /** The ids among [goodIds] that still get the renewal discount. */
    @POST("ahzy/pay/renewal/params")
    suspend fun reportParams(@Body goodIds: List<Long>): List<Long>

    // ---- user ----
    @GET("ahzy/user/info")
    suspend fun queryUserInfo(): User

    /**
     * loginId is substituted into the URL, so each login kind posts the same LoginReq to its own
     * path; the response may be null.
     */
    @POST("ahzy/login/{loginId}")
    suspend fun login(@Body req: LoginReq, @Path("loginId") loginId: String): LoginResp?

    @POST("ahzy/login/device")
    suspend fun deviceLogin(@Body req: LoginReq): LoginResp

    /**
     * The refresh token is sent as a query parameter on a POST with no body.
     */
    @POST("ahzy/token/refresh")
    suspend fun refreshToken(@Query("refreshToken") refreshToken: String): LoginResp

    /**
     * The bind request and its result are separate bean types.
     */
    @POST("ahzy/account/bind")
    suspend fun bindAccount(@Body req: BindAccountReq): BindAccountResp

    /**
     * The result is typed Any?, so callers only learn success or an exception, not content.
     */
    @POST("ahzy/feedback")
    suspend fun feedback(@Body feedback: Feedback): Any?

    @POST("ahzy/vip/complaint")
    suspend fun submitComplaint(@Body complaint: AhzyVipServiceComplaint): VipServiceComplaintResp

    /**
     * Uses the same versionCode and channel pair as getAdOptionInfo.
     */
    @GET("ahzy/app/update")
    suspend fun getUpdateInfo(@Query("versionCode") versionCode: Int, @Query("channel") channel: String): AppUpdateInfo

    // ---- pay (every order stays unpaid until the server says otherwise) ----
    @POST("ahzy/pay/alipay/order")
    suspend fun createAlipayOrder(@Body req: PayOrderReq): AlipayOrderResp

    /**
     * Takes the same PayOrderReq body as createAlipayOrder but posts it to the token-free path.
     */
    @POST("ahzy/pay/alipay/order-without-token")
    suspend fun alipayOrderWithOutToken(@Body req: PayOrderReq): AlipayOrderResp

    /**
     * Posts the order request for a signing result rather than an order.
     */
    @POST("ahzy/pay/alipay/sign")
    suspend fun applyAlipaySign(@Body req: PayOrderReq): ApplyAlipaySignResp

    /**
     * Fuiou orders answer in the AlipayOrderResp shape.
     */
    @POST("ahzy/pay/fuiou/order")
    suspend fun payOrder(@Body req: PayOrderReq): AlipayOrderResp

    /**
     * WeChat orders answer in their own WePayOrderResp shape.
     */
    @POST("ahzy/pay/wepay/order")
    suspend fun createWePayOrder(@Body req: PayOrderReq): WePayOrderResp

    /**
     * Token-free twin of createWePayOrder with the same body and result types.
     */
    @POST("ahzy/pay/wepay/order-without-token")
    suspend fun weChatOrderWithOutToken(@Body req: PayOrderReq): WePayOrderResp

    /** Whether the order [outTradeNo] of the user [packetId] is paid. */
    @GET("ahzy/pay/order/paid")
    suspend fun queryPayResult(@Query("packetId") packetId: String, @Query("outTradeNo") outTradeNo: String): Boolean

    /**
     * WeChat payment is checked by prepayId, unlike queryPayResult, which uses packetId and
     * outTradeNo.
     */
    @GET("ahzy/pay/wepay/paid")
    suspend fun checkWxPayOrder(@Query("prepayId") prepayId: String): Boolean

    /**
     * Keyed by appId and outTradeNo, with no user id, and returns a status object rather than a
     * Boolean.
     */
    @GET("ahzy/pay/order/status")
    suspend fun getOrderStatusWithOutToken(@Query("appId") appId: String, @Query("outTradeNo") outTradeNo: String): OrderStatusWithOutTokenResp
}
