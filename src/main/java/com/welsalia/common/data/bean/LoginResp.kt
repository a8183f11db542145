package com.welsalia.common.data.bean

/** AhzyApi.login / refreshToken answer. */
data class LoginResp(
    val access_token: String? = null,
    val token_type: String? = null,
    val refresh_token: String? = null,
    val expires_in: Long? = null,
    val user_info: User? = null,
)
