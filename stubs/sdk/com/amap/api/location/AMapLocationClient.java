// Stand-in for the AMap location SDK (com.amap.api.location): the real SDK is not served by any
// registry. startLocation posts one result to the listener on the main thread, taken from the
// Java system property "wnlcx.location" = "adCode,district,latitude,longitude"
// (e.g. "110105,朝阳区,39.92,116.44"); when it is unset or empty the result has errorCode 13
// (location failed). Key and privacy calls do nothing.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void setApiKey(String key) {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        AMapLocationListener l = listener;
        if (l == null) {
            return;
        }
        String setting = System.getProperty("wnlcx.location", "");
        AMapLocation location = new AMapLocation("lbs");
        if (setting.isEmpty()) {
            location.errorCode = 13;
            location.errorInfo = "no location: wnlcx.location is not set";
        } else {
            String[] parts = setting.split(",", 4);
            location.adCode = parts[0];
            location.district = parts[1];
            location.setLatitude(Double.parseDouble(parts[2]));
            location.setLongitude(Double.parseDouble(parts[3]));
        }
        new Handler(Looper.getMainLooper()).post(() -> l.onLocationChanged(location));
    }

    public void stopLocation() {
    }
}
