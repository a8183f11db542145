package com.welsalia.common.data.bean

import com.qmuiteam.qmui.widget.section.QMUISection

/** One recorded HTTP exchange of the HTTP log page: a section header there, and its one item. */
data class HttpLog(val request: String = "", val response: String = "") : QMUISection.Model<HttpLog> {
    override fun cloneForDiff() = copy()

    override fun isSameItem(other: HttpLog) = this == other

    override fun isSameContent(other: HttpLog) = this == other
}
