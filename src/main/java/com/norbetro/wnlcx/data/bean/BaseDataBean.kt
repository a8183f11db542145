/*
 * Wraps a response's status code, message and EncryptionBean payload.
 */
package com.norbetro.wnlcx.data.bean

data class BaseDataBean(
    val code: Int,
    val data: EncryptionBean,
    val msg: String
)
