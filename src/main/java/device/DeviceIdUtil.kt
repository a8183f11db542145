package device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/** The device id: ANDROID_ID, or a random id kept in the app's prefs when there is none. */
object DeviceIdUtil {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }?.let { return it }
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        return sp.getString("sp_device_id", null) ?: UUID.randomUUID().toString().also { sp.edit().putString("sp_device_id", it).apply() }
    }
}
