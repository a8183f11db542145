package location

import com.amap.api.location.AMapLocation

/**
 * One location fix as the app reads it: errorCode 0 means success, code is the adCode.
 */
class LocationResult(location: AMapLocation) {
    val errorCode: Int = location.errorCode
    val errorInfo: String? = location.errorInfo
    val code: String? = location.adCode
    val district: String? = location.district

    fun errorMessage(): String = "location failed: $errorCode $errorInfo"
}
