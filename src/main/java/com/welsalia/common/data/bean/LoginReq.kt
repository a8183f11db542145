/*
 * Sign-in request body whose loginId picks the path key.
 */
package com.welsalia.common.data.bean

/** AhzyApi.login body; loginId (the openid) goes into the path. */
data class LoginReq(
    val access_token: String? = null,
    val channel_name: String? = null,
    val deviceId: String? = null,
    val openid: String? = null,
    val password: String? = null,
    val type: String? = null,
    val unionid: String? = null,
    val version_code: Int? = null,
    val wechat_name: String? = null,
    val wechat_pic: String? = null,
    val appId: String? = null,
) {
    /**
     * openid wins; a request with only deviceId set uses deviceId, and with both null the key is
     * null.
     */
    val loginId: String?
        get() = openid ?: deviceId
}
