// Stand-in for the TopOn ad SDK (com.anythink): the real SDK is not served by any registry.
// SDK set-up: does nothing and keeps nothing (the stand-in serves no ads).
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setChannel(String channel) {
    }

    public static void setSubChannel(String subChannel) {
    }
}
