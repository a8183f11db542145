// Stand-in for AndroidAutoSize (me.jessyan.autosize): the real library is not served by any
// registry. Density conversion does nothing: screens keep the system density.
package me.jessyan.autosize;

import android.app.Activity;

import me.jessyan.autosize.external.ExternalAdaptInfo;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }

    public static void autoConvertDensityOfExternalAdaptInfo(Activity activity, ExternalAdaptInfo info) {
    }
}
