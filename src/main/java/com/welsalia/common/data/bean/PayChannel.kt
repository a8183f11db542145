package com.welsalia.common.data.bean

/** Pay channels of the membership page. */
enum class PayChannel {
    ALIPAY, FUIOU_ALIPAY, WEPAY
}
