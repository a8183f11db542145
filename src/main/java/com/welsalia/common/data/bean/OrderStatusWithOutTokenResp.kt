package com.welsalia.common.data.bean

/** Order status of a pay without sign-in; paid is false until the server has the money. */
data class OrderStatusWithOutTokenResp(
    val outTradeNo: String? = null,
    val paid: Boolean = false,
    val vipTime: String? = null,
)
