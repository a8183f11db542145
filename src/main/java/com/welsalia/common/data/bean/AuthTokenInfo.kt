/*
 * Token record built from a login answer and turned into a header string.
 */
package com.welsalia.common.data.bean

/** The stored token; finalToken() is the Authorization header value. */
data class AuthTokenInfo(
    var access_token: String = "",
    var token_type: String = "Bearer",
    var refresh_token: String = "",
    var expires_in: Long = 0,
) {
    fun finalToken(): String = "$token_type $access_token"

    companion object {
        /**
         * Nulls become "", "Bearer" and 0, so with no access_token finalToken() yields "Bearer "
         * followed by nothing.
         */
        fun copyFromLoginResp(resp: LoginResp): AuthTokenInfo = AuthTokenInfo(
            resp.access_token.orEmpty(),
            resp.token_type ?: "Bearer",
            resp.refresh_token.orEmpty(),
            resp.expires_in ?: 0,
        )
    }
}
