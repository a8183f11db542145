/*
 * Uploads one stored advertising event through AhzyLib when run; any Throwable is logged rather
 * than passed to the calling coroutine.
 */
package app.pay

import app.log2.LogRouter
import app.advertising.StoreAdvertisingEventOp

class AdShowCountEventTask(
    private val eventOp: StoreAdvertisingEventOp,
) {
    suspend fun run() {
        try {
            // 上报广告展示事件
            AhzyLib.uploadStoreEvent(eventOp)
        } catch (e: Throwable) {
            LogRouter.broadcaster.logException(e, "addAdShowCount storeAdvertisingUserAdUpUpload error")
        }
    }
}
