package location

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * The app's location options: AMapLocationClientOption with plain properties, each forwarded to the
 * AMap setter it stands for. The shared purpose bits, the mode table and the API key live in the
 * companion.
 */
class LocationOption : AMapLocationClientOption() {
    var scene: Int = 0
    /** 1 = high accuracy, 2 = battery saving, 3 = device sensors */
    var accuracy: Int = 1
        set(value) {
            field = value
            setLocationMode(AMapLocationClientOption.AMapLocationMode.values()[(value - 1).coerceIn(0, 2)])
        }
    var needAddress: Boolean = true
        set(value) { field = value; setNeedAddress(value) }
    var onceLocation: Boolean = false
        set(value) { field = value; setOnceLocation(value) }
    var cacheEnabled: Boolean = true
        set(value) { field = value; setLocationCacheEnable(value) }
    var gpsFirst: Boolean = false
        set(value) { field = value; setGpsFirst(value) }
    var sensorEnable: Boolean = false
        set(value) { field = value; setSensorEnable(value) }
    var wifiScan: Boolean = true
        set(value) { field = value; setWifiScan(value) }
    var mockEnable: Boolean = false
        set(value) { field = value; setMockEnable(value) }
    var interval: Long = 2000L
        set(value) { field = value; setInterval(value) }
    var purposeMode: Boolean = false
    var needPurposeFlag: Boolean = false
    /** "signin", "transport" or "sport" */
    var purposeName: String? = null
        set(value) {
            field = value
            when (value) {
                "signin" -> setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
                "transport" -> setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport)
                "sport" -> setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport)
            }
        }

    object LocationMode {
        /** the purpose in use, first: 1 sign-in, 2 transport, 3 sport */
        @JvmField
        val ordinals = intArrayOf(1, 2, 3)
    }

    companion object {
        /** purposes already flagged, one bit each */
        @JvmStatic
        var purposeFlags: Int = 0

        /** the AMap key; setting it hands it to the SDK */
        @JvmStatic
        var apiKey: String? = null
            set(value) {
                field = value
                AMapLocationClient.setApiKey(value)
            }
    }
}
