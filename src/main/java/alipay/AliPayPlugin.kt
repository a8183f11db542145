package alipay

import android.app.Activity
import com.alipay.sdk.app.PayTask

/**
 * The maker's Alipay plugin: hands the order string to the Alipay SDK. resultStatus 9000 is a
 * payment; anything else is a failure with that status as its code and the memo as its message.
 */
class AliPayPlugin {
    fun pay(activity: Activity, orderInfo: String): Pair<Boolean, Pair<Int, String>?> {
        val result = PayTask(activity).payV2(orderInfo, true)
        val status = result["resultStatus"]
        return if (status == "9000") Pair(true, null)
        else Pair(false, Pair(status?.toIntOrNull() ?: 10000, result["memo"] ?: "支付失败"))
    }
}
