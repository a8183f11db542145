// Stand-in for the Pangle download library (com.ss.android): the real SDK is not served by any registry.
// An empty Activity; the app only names the class (AutoSize cancel-adapt list).
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
