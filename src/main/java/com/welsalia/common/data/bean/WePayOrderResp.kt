package com.welsalia.common.data.bean

/** WeChat Pay order answer. */
data class WePayOrderResp(val signMap: SignMap = SignMap(), val outTradeNo: String = "")
