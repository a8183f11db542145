package app.utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import location.LocationResult

/**
 * Hands each AMap fix to every registered listener. A copy is walked, because a listener may remove
 * itself while it runs.
 */
class LocationCallback : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation) {
        val result = LocationResult(location)
        for (listener in LocationHelper.listeners.toList()) {
            listener.accept(result)
        }
    }
}
