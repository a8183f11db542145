// Stand-in for the Pangle download library (com.ss.android): the real SDK is not served by any registry.
// An empty Activity; the app only names the class (AutoSize cancel-adapt list).
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class JumpUnknownSourceActivity extends Activity {
}
