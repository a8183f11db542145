/*
 * Mutable holder of six nullable strings; every property is a var, so it can be changed after
 * construction.
 */
package com.norbetro.wnlcx.data.bean

data class ListBean(
    var shi: String?,
    var time: String?,
    var chong: String?,
    var sha: String?,
    var xishen: String?,
    var caishen: String?
)
