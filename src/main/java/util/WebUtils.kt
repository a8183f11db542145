package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a URL (in the browser; there is no in-app web page without WebPageFragment). */
object WebUtils {
    fun openUrl(context: Context, title: String?, url: String, external: Boolean) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
