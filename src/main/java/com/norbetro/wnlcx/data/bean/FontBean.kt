package com.norbetro.wnlcx.data.bean

import androidx.databinding.ObservableBoolean

/**
 * description ：字体
 */
data class FontBean(
    var fontIndex: String? = null,
    var fontPath: String? = null,
    var select: ObservableBoolean = ObservableBoolean(false)
)
