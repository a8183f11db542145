/*
 * Lists the captured HTTP log in code-built views, newest first. refreshLogs reverses
 * HttpLogInterceptor.logs() and wraps each entry as a folded QMUISection whose header and single
 * item are the same HttpLog. It shows the 暂无日志 text only when there are no entries. LogAdapter
 * draws the request as the header, and the response plus the 复制请求 and 复制响应 rows as the item. Each
 * tap is handed to a listener class built with the activity or adapter plus a position or section.
 * The 清空日志 row gives ActionClickListener the activity and 0.
 */
package com.welsalia.common.module.mine.httplog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.HttpLogInterceptor
import com.qmuiteam.qmui.widget.section.QMUISection
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout
import com.welsalia.common.data.bean.HttpLog
import httplog.click.ActionClickListener
import httplog.click.CopyRequestListener
import httplog.click.CopyResponseListener
import httplog.click.ToggleSectionListener

/**
 * The test channel's HTTP log, newest first: one folded section per request; a tap on it opens its
 * response with the copy actions.
 */
class HttpLogActivity : AppCompatActivity() {
    /**
     * Set in onCreate before refreshLogs first reads it.
     */
    private lateinit var emptyView: TextView
    private val adapter = LogAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "HTTP日志"
        // Created before the list is built so that refreshLogs can toggle its visibility.
        emptyView = text("暂无日志")
        val list = QMUIStickySectionLayout(this).apply {
            setLayoutManager(LinearLayoutManager(this@HttpLogActivity))
            setAdapter(adapter)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(text("清空日志").apply { setOnClickListener(ActionClickListener(this@HttpLogActivity, 0)) })
            addView(emptyView)
            addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
        // Fills the list once on create; the list does not update by itself when new logs arrive.
        refreshLogs()
    }

    fun refreshLogs() {
        // reversed() returns a new list with the newest entry first, e.g. logs [a, b, c] show as
        // c, b, a.
        val logs = HttpLogInterceptor.logs().reversed()
        // The third argument, true, starts each section folded, so only request lines show until a
        // header is tapped.
        adapter.setData(logs.map { QMUISection(it, listOf(it), true) })
        emptyView.visibility = if (logs.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun text(value: String) = TextView(this).apply {
        text = value
        // setPadding takes pixels, not dp, so the spacing scales with screen density.
        setPadding(24, 16, 24, 16)
    }

    private inner class LogAdapter : QMUIStickySectionAdapter<HttpLog, HttpLog, QMUIStickySectionAdapter.ViewHolder>() {
        // the adapter keeps the row's own click, so the header's title takes the tap
        override fun onCreateSectionHeaderViewHolder(parent: ViewGroup) = ViewHolder(LinearLayout(parent.context).apply { addView(text("")) })

        override fun onCreateSectionItemViewHolder(parent: ViewGroup) = ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(text(""))
            addView(text("复制请求"))
            addView(text("复制响应"))
        })

        override fun onCreateSectionLoadingViewHolder(parent: ViewGroup) = ViewHolder(View(parent.context))

        override fun onCreateCustomItemViewHolder(parent: ViewGroup, type: Int) = ViewHolder(View(parent.context))

        override fun onBindSectionHeader(holder: ViewHolder, position: Int, section: QMUISection<HttpLog, HttpLog>) {
            // The header view is a LinearLayout whose only child is the title TextView built in
            // onCreateSectionHeaderViewHolder.
            val title = (holder.itemView as LinearLayout).getChildAt(0) as TextView
            title.text = section.header.request
            // A new listener is set on every bind, so a recycled view always carries its current
            // position.
            title.setOnClickListener(ToggleSectionListener(this, position))
        }

        override fun onBindSectionItem(holder: ViewHolder, position: Int, section: QMUISection<HttpLog, HttpLog>, itemIndex: Int) {
            val item = holder.itemView as LinearLayout
            (item.getChildAt(0) as TextView).text = section.getItemAt(itemIndex).response
            // Children 1 and 2 are the copy rows. Each listener gets the whole section rather than
            // the item index.
            item.getChildAt(1).setOnClickListener(CopyRequestListener(section, this@HttpLogActivity))
            item.getChildAt(2).setOnClickListener(CopyResponseListener(section, this@HttpLogActivity))
        }
    }
}
