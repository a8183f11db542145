package com.welsalia.common.data.bean

/** Alipay order: body is the order string handed to the Alipay SDK (holds out_trade_no URL-encoded). */
data class AlipayOrderResp(val body: String = "")
