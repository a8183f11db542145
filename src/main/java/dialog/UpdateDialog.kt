package dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/**
 * The update offer: the version's notes and 立即更新, which opens the download url; a forced update
 * cannot be dismissed. (installPackageSwitch is the in-app install switch; the download goes to the browser.)
 */
class UpdateDialog(
    private val activity: Activity,
    private val content: String?,
    private val versionCode: Int,
    private val force: Boolean,
    private val installPackageSwitch: Boolean,
    private val url: String?,
) {
    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle("发现新版本")
        .setMessage(content)
        .setCancelable(!force)
        .setPositiveButton("立即更新") { _, _ ->
            url?.let { runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) } }
        }
        .apply { if (!force) setNegativeButton("以后再说", null) }
        .show()
}
