package vip

import org.koin.java.KoinJavaComponent
import com.welsalia.common.net.AhzyApi

/**
 * 加载会员协议：通过 [AhzyApi] 获取协议内容并返回。
 */
suspend fun loadVipAgreement() =
    KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java).getVipAgreement()
