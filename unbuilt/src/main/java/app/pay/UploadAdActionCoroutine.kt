/*
 * Passes the last upload time to storeAdEventApi and does nothing if that API is null.
 */
package app.pay

class UploadAdActionCoroutine(
    val lastUploadTimeHolder: Long?
) {
    suspend operator fun invoke(){
        AhzyLib .storeAdEventApi?.upload(lastUploadTimeHolder)
    }
}
