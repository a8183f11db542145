package com.welsalia.common.data.bean

/** WeChat Pay request handed to the WeChat plugin. */
data class WxPayBean(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timeStamp: String,
    val packageValue: String,
    val sign: String,
)
