// Stand-in for the Umeng analytics SDK (com.umeng): the real SDK is not served by any registry.
// Set-up calls do nothing and keep nothing (no statistics are collected or sent).
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
