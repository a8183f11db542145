package com.welsalia.common.data.bean

/** AhzyApi.feedback body. */
data class Feedback(
    val appKey: String,
    val channel: String,
    val content: String,
    val deviceId: String,
    val versionCode: Int,
    val historyContent: String?,
)
