/*
 * Starts the AMap location client and keeps it, together with a listener list, in a shared
 * singleton. start builds an option, tunes it by mode, applies common settings last, attaches a
 * LocationCallback, begins locating, and only then stores the client.
 */
package app.utils

import android.app.Application
import androidx.core.util.Consumer
import com.amap.api.location.AMapLocationClient
import location.LocationOption
import location.LocationResult
import java.util.LinkedList

object LocationHelper {
    val listeners: LinkedList<Consumer<LocationResult>> = LinkedList()
    lateinit var client: AMapLocationClient

    @Throws(Exception::class)
    fun start(context: Application) {
        val client = AMapLocationClient(context.applicationContext)
        val option: LocationOption = LocationOption()
        option.scene = 1

        // The branch is picked by the first entry of ordinals. A value other than 1, 2 or 3 skips
        // all mode tuning.
        when (LocationOption.LocationMode.ordinals[0]) {
            2 -> {
                applyPurpose(option, 2, "transport")
                applyStandby(option)
            }

            3 -> {
                applyPurpose(option, 4, "sport")
                applyStandby(option)
            }

            1 -> {
                option.accuracy = 3
                option.needAddress = true
                option.onceLocation = true
                option.cacheEnabled = false
                option.gpsFirst = false
                option.sensorEnable = false
                option.wifiScan = true
                option.purposeMode = true
                applyPurpose(option, 1, "signin")
            }
        }

        // These run after every branch, so accuracy, needAddress and sensorEnable always end with
        // these values whatever the branch set. 30000L is a 30 second interval.
        option.accuracy = 1
        option.needAddress = true
        option.mockEnable = true
        option.sensorEnable = true
        option.interval = 30000L

        client.setLocationOption(option)
        client.setLocationListener(LocationCallback())
        client.startLocation()
        LocationHelper.client = client
    }

    private fun applyStandby(option: LocationOption) {
        option.accuracy = 3
        option.needAddress = false
        option.onceLocation = false
        option.cacheEnabled = true
        option.gpsFirst = false
        option.purposeMode = true
        option.sensorEnable = false
        option.wifiScan = true
    }

    // Each purpose is flagged only once, tracked in a shared bit set
    private fun applyPurpose(option: LocationOption, purpose: Int, name: String) {
        val flags = LocationOption.purposeFlags
        // Example: with flags 3, purpose 4 gives 3 and 4 = 0, so it is flagged and flags becomes
        // 7. A later call with 2 sees 7 and 2 = 2 and changes nothing.
        if ((flags and purpose) == 0) {
            option.needPurposeFlag = true
            LocationOption.purposeFlags = flags or purpose
            option.purposeName = name
        }
    }
}
