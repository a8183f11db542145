package com.welsalia.common.data.bean

/** AhzyApi.bindAccount body: binds a WeChat/QQ account to the signed-in user. */
data class BindAccountReq(
    val openid: String?,
    val type: String,
    val nickname: String,
    val avatar: String,
    val password: String,
    val access_token: String? = null,
    val appId: String? = null,
)
