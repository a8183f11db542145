// Stand-in for the QQ SDK (com.tencent.tauth): the real SDK is not served by any registry.
// Sign-in cannot happen: login posts onCancel to the main thread and grants nothing.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
        return 0;
    }
}
