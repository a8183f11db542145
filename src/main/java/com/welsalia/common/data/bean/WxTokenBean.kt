package com.welsalia.common.data.bean

/** WeChat sns/oauth2/access_token answer. */
data class WxTokenBean(
    val access_token: String? = null,
    val errcode: String? = null,
    val errmsg: String? = null,
    val expires_in: String? = null,
    val refresh_token: String? = null,
    val openid: String? = null,
    val scope: String? = null,
    val unionid: String? = null,
)
