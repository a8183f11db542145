package com.welsalia.common.data.bean

/** bindAccount answer: status 0 bound, else the account is bound to another user. */
data class BindAccountResp(val status: Int = -1)
