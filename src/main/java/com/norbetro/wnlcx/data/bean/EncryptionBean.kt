package com.norbetro.wnlcx.data.bean

/**
 * @desc 加密内容
 */
data class EncryptionBean(
    val iv: String?,//初始化向量
    val content: String?//加密内容
)
