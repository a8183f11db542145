package com.welsalia.common.module.mine.httplog

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.welsalia.common.data.bean.HttpLog

/** The test channel's HTTP log: every recorded request and its response, newest first. */
class HttpLogActivity : AppCompatActivity() {
    private var logView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "HTTP日志"
        logView = TextView(this)
        setContentView(ScrollView(this).apply { addView(logView) })
        refreshLogs()
    }

    fun refreshLogs() {
        logView?.text = logs.reversed().joinToString("\n\n") { it.request + "\n" + it.response }.ifEmpty { "暂无日志" }
    }

    companion object {
        /** Filled by the HTTP log interceptor. */
        val logs: MutableList<HttpLog> = java.util.Collections.synchronizedList(mutableListOf())
    }
}
