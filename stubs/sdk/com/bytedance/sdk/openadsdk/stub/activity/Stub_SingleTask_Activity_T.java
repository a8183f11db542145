// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the real SDK is not served by any registry.
// An empty Activity; the app only names the class (AutoSize cancel-adapt list).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity_T extends Activity {
}
