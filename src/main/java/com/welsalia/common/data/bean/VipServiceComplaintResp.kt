package com.welsalia.common.data.bean

/** Complaint answer. */
data class VipServiceComplaintResp(val id: String? = null, val status: Int? = null)
