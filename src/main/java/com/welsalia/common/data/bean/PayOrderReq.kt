package com.welsalia.common.data.bean

/** Order body of the pay calls (amounts in yuan); isRenew is the trailing flag the pay paths pass. */
data class PayOrderReq(
    val channelName: String? = null,
    val deviceId: String? = null,
    val goodsId: Long? = null,
    val packetId: Long? = null,
    val amount: Double? = null,
    val body: String? = null,
    val appId: String? = null,
    val originPrice: Double? = null,
    val isRenew: Boolean? = null,
)
