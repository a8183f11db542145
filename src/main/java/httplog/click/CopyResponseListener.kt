/*
 * Copies the response text of the HttpLog held as the section header to the system clipboard as
 * plain text and shows a toast. Unlike the request copy, the text is copied whole.
 */
package httplog.click

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

import com.welsalia.base.ktx.showToast
import com.welsalia.common.data.bean.HttpLog
import com.welsalia.common.module.mine.httplog.HttpLogActivity
import com.qmuiteam.qmui.widget.section.QMUISection

class CopyResponseListener(
    val section: QMUISection<*, *>,
    val activity: HttpLogActivity,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The header must be an HttpLog; any other header type fails this cast.
        val text = (section.header as HttpLog).response
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        showToast(activity, "已复制")
    }

}
