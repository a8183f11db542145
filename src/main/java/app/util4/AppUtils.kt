/*
 * Exposes application Resources statically, read from AppHolder.context on every access.
 */
package app.util4

import android.content.res.Resources
import holder.AppHolder

object AppUtils {
    @JvmStatic
    val resources: Resources
        get() = AppHolder.context.resources
}
