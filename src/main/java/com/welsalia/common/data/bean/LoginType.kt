package com.welsalia.common.data.bean

/**
 * How the user last signed in (AhzyLib.getLastLoginType / saveLastLoginType).
 * WECHAT, QQ and ACCOUNT send the user to the login page when the token is gone, DEVICE_NUM signs in
 * again by device number, UNKNOWN (never signed in) does either by the config.
 */
enum class LoginType {
    UNKNOWN, DEVICE_NUM, WECHAT, QQ, ACCOUNT
}
