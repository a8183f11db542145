package com.norbetro.wnlcx

import android.app.Application
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import prefs.Prefs

/** The app as installed (signed) and already started once, its agreement given. */
fun installedAndAgreed() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // an installed app is signed; Robolectric's package has no signature
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0123"))
    Prefs.putBoolean(app, "sp_is_agreement", true)
}
