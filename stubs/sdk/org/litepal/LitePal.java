// Stand-in for LitePal (org.litepal): the real library is not served by any registry.
// initialize does nothing (no LitePal database is made).
package org.litepal;

import android.content.Context;

public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
    }
}
