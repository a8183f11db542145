/*
 * Click handler that folds or unfolds the sticky section at one adapter position, fixed when the
 * listener is built.
 */
package httplog.click

import android.view.View

import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter

class ToggleSectionListener<H : QMUISection.Model<H>, T : QMUISection.Model<T>>(
    val adapter: QMUIStickySectionAdapter<H, T, *>,
    val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.toggleFold(position, false)
    }

}
