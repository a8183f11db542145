package com.welsalia.common.data.bean

/** What QQ sign-in gives: the openid/token, then the user info (nickname, figureurl_qq). */
data class QqLoginInfoBean(
    var openid: String? = null,
    var access_token: String? = null,
    var unionid: String? = null,
    var nickname: String? = null,
    var figureurl_qq: String? = null,
    var appId: String? = null,
)
