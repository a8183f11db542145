package com.welsalia.common.data.bean

/** The newest version the server knows (AhzyApi.getUpdateInfo), with how the update is offered. */
data class AppUpdateInfo(
    val versionCode: Int = 0,
    val content: String? = null,
    val url: String? = null,
    val forceStatus: Boolean = false,
    val lowerLimit: Int? = null,
    val upperLimit: Int? = null,
    val recommendStatus: Boolean = false,
    val remindCount: Int = 0,
    val installPackageSwitch: Boolean = false,
)
