package com.welsalia.common.data.bean

/** VIP service complaint body. */
data class AhzyVipServiceComplaint(
    val id: String,
    val typeOne: String?,
    val typeTwo: String?,
    val description: String?,
    val typeName: String?,
    val score: Float,
    val content: String,
)
