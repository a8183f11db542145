/*
 * Reads the device's ANDROID_ID.
 */
package helper

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** Device identity. */
object DeviceUtils {
    /**
     * A null from Settings becomes an empty string; no random id is generated as a fallback.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
