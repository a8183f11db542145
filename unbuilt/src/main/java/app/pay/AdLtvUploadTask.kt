/*
 * Reports the ad's ecpm divided by 10, as a Float, as an LTV event. Any Throwable is logged rather
 * than rethrown.
 */
package app.pay

import app.log2.LogRouter
import com.anythink.core.api.ATAdInfo

class AdLtvUploadTask(
    private val info: ATAdInfo,
) {
    suspend fun run() {
        try {
            // 上传LTV
            val ltv = info.ecpm / 10
            AhzyLib.uploadAdLtvEvent(ltv.toFloat())
        } catch (e: Throwable) {
            LogRouter.broadcaster.logException(e, "addAdShowCount storeAdvertisingAddUserAdLtv error")
        }
    }
}
