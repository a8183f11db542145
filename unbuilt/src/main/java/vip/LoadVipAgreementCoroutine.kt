package vip

import app.di.ServiceLocator
import com.welsalia.common.net.AhzyApi

/**
 * 加载会员协议：通过 [AhzyApi] 获取协议内容并返回。
 */
suspend fun loadVipAgreement() =
    (ServiceLocator.get(AhzyApi::class.java, null, null) as AhzyApi).getVipAgreement()
