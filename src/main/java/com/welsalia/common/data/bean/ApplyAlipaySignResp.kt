package com.welsalia.common.data.bean

/** Alipay agreement (auto-renewal) sign answer: the sign page url and the record id. */
data class ApplyAlipaySignResp(val sign: String = "", val recordId: Long? = null)
