package util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welsalia.common.module.web.WebPageFragment

/** Opens a URL in the browser ([external]) or in the in-app web page. */
object WebUtils {
    fun openUrl(context: Context, title: String?, url: String, external: Boolean) {
        if (external) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            WebPageFragment.start(context, url)
        }
    }
}
