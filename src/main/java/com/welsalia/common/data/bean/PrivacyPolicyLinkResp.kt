package com.welsalia.common.data.bean

/** Envelope of the agreement link answer. */
data class PrivacyPolicyLinkResp(
    var code: Int? = null,
    var msg: String? = null,
    var data: PrivacyPolicyLink? = null,
)
