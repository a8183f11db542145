// Stand-in for the AMap location SDK (com.amap.api.location): the real SDK is not served by any
// registry. A location result: errorCode 0 with adCode, district, latitude and longitude, or a
// non-zero errorCode with errorInfo.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo;
    String adCode;
    String district;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getDistrict() {
        return district;
    }
}
