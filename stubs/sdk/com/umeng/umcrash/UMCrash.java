// Stand-in for the Umeng crash SDK (com.umeng.umcrash): the real SDK is not served by any registry.
// Does nothing and keeps nothing (no crash reports are collected or sent).
package com.umeng.umcrash;

import android.os.Bundle;

public final class UMCrash {
    private UMCrash() {
    }

    public static void initConfig(Bundle config) {
    }
}
