/*
 * A region node with optional child regions; nameEx appends suffix to name, so the default empty
 * suffix leaves name unchanged.
 */
package com.norbetro.wnlcx.data.bean

/**
 * 省市区
 */
data class Region(val code: String?, val name: String, val list: List<Region>? = null, val suffix: String = "", val isLocal: Boolean = false) {
    val nameEx: String get() = "$name$suffix"

    companion object {
        val BJ = Region("110000", "北京市") //北京市
    }
}
