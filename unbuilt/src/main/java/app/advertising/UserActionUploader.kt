/*
 * Uploads a user action once an OAID lookup ends. A non-empty OAID is sent through
 * uploadWithIdentifier on a coroutine, while an error or an empty OAID falls back to
 * uploadOtherAction with the imei and deviceId. Each path reports its result through the cache
 * value setter callback.
 */
package app.advertising

import ad.manager.ErrorReporter
import app.log2.LogRouter
import app.pay.AhzyLib.CacheValueSetter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import n4.OaidCallback

class UserActionUploader(
    private val service: StoreAdvertisingPlugin,
    private val imei: String,
    private val deviceId: String,
    private val extras: Map<String, Any?>,
    callbackSetter: CacheValueSetter
): OaidCallback {

    // Receives the upload result and the returned value
    private val callback: (Boolean, Long?) -> Unit = callbackSetter

    override fun onOaidError() {
        ErrorReporter.logError(LogRouter.broadcaster, "storeAdvertisingUserActionUpload imei and oaid are null")
        service.uploadOtherAction(imei, deviceId, extras, callback)
    }

    override fun onOaidGetComplete(oaid: String?) {
        // A null OAID and an empty OAID are handled the same way as a failed lookup.
        if (oaid.isNullOrEmpty()) {
            service.uploadOtherAction(imei, deviceId, extras, callback)
        } else {
            // GlobalScope binds the upload to no lifecycle, and the catch turns a thrown Exception
            // into a callback of false and null.
            GlobalScope.launch { ->
                try {
                    val (uploaded, hasMore) = service.uploadWithIdentifier(imei, "OAID", oaid, deviceId, extras)
                    callback(uploaded, hasMore)
                } catch (e: Exception) {
                    ErrorReporter.logError(LogRouter.broadcaster, "onOAIDGetComplete storeAdvertisingUserActionUpload error: ${e.message}")
                    callback(false, null)
                }
            }
        }
    }
}
