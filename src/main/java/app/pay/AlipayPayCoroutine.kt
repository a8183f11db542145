/*
 * Starts the Alipay payment through the registered plugin and returns its result, or a failure
 * carrying code 10001 when no plugin is registered.
 */
package app.pay

import android.app.Activity
import com.welsalia.common.data.bean.AlipayOrderResp

suspend fun alipayPay(
    activity: Activity,
    alipayOrder: AlipayOrderResp
): Pair<Boolean, Pair<Int, String>?> =
    AhzyLib.aliPayPlugin
        ?.pay(activity, alipayOrder.body)
        ?: Pair(
            false,
            Pair(
                10001,
                "please register alipay plugin first!!!"
            )
        )
