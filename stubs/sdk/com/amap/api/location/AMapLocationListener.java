// Stand-in for the AMap location SDK (com.amap.api.location): the real SDK is not served by any
// registry. Receives the location (or error) that AMapLocationClient reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
