package app.text

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.welsalia.common.module.web.WebPageFragment

/**
 * A clickable agreement title: a link ("http...") opens in the web page, any other content is the
 * agreement's own text and is shown in a dialog.
 */
object AgreementSpans {
    fun build(context: Context, color: Int?, title: String, content: String?): SpannableString =
        SpannableString(title).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (content?.startsWith("http") == true) WebPageFragment.start(widget.context, content)
                    else AlertDialog.Builder(widget.context).setTitle(title.trim('《', '》')).setMessage(content).setPositiveButton("知道了", null).show()
                }

                override fun updateDrawState(ds: TextPaint) {
                    color?.let { ds.color = it }
                    ds.isUnderlineText = false
                }
            }, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
}
