package com.welsalia.common.data.bean

/** The agreement links fetched at start (product-config/app/ad_op/agreement/link). */
data class PrivacyPolicyLink(
    var privacyPolicy: String = "",
    var userAgreement: String = "",
    var childrenPrivacyPolicy: String = "",
)
