package com.welsalia.common.data.bean

/** Order status of a pay without sign-in. */
data class OrderStatusWithOutTokenResp(
    val outTradeNo: String? = null,
    val vipTime: String? = null,
)
