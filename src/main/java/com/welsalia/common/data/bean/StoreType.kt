package com.welsalia.common.data.bean

/** The store account the app is published under; its ordinal goes to the signature check, email to 联系我们. */
enum class StoreType(val storeName: String, val email: String) {
    ERMA("erma", "service@app-api.example")
}
