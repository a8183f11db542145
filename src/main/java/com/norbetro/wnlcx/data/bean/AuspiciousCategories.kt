/*
 * Holds four nullable lists of string lists; toString prints them under the label ll, not the
 * class name.
 */
package com.norbetro.wnlcx.data.bean

data class AuspiciousCategories(
    val banjia: List<List<String>>?,
    val zhuangxiu: List<List<String>>?,
    val jiehun: List<List<String>>?,
    val kaiye: List<List<String>>?
) {
    override fun toString(): String {
        return "ll(banjia=" + banjia + ", zhuangxiu=" + zhuangxiu + ", jiehun=" + jiehun + ", kaiye=" + kaiye + ")"
    }
}
