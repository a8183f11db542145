package location

import com.amap.api.location.AMapLocationClient

/** AMap location settings: the API key goes to the AMap client. */
object LocationOption {
    var apiKey: String? = null
        set(value) {
            field = value
            AMapLocationClient.setApiKey(value)
        }
}
