package com.welsalia.common.data.bean

/** Sign-in channels the login page offers (extra login_channel_list). */
enum class LoginChannel {
    WECHAT, QQ
}
