package com.norbetro.wnlcx

import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import prefs.Prefs

/** The app as installed: an installed app is signed; Robolectric's package has no signature. */
fun installed() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0123"))
}

/** The app as installed and already started once, its agreement given. */
fun installedAndAgreed() {
    installed()
    Prefs.putBoolean(ApplicationProvider.getApplicationContext<Application>(), "sp_is_agreement", true)
}

/** The app as built for one market (its UMENG_CHANNEL). */
fun channel(name: String) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.putString("UMENG_CHANNEL", name)
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("UMENG_CHANNEL", name)
}
