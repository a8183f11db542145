package com.welsalia.common.data.bean

/** The TopOn account of the app (ATSDK.init key). */
enum class TopOnAccount(val topOnKey: String) {
    ERMA("YOUR_TOPON_APP_KEY")
}
