// Stand-in for the Umeng analytics SDK (com.umeng.analytics): the real SDK is not served by any
// registry. Events are dropped (nothing is kept or sent).
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
    }
}
