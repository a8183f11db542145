package com.welsalia.common.data.bean

/** One recorded HTTP exchange of the HTTP log page. */
data class HttpLog(val request: String = "", val response: String = "")
