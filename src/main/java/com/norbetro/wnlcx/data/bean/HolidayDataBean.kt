/*
 * Pairs an integer code with a map of Holiday records keyed by string.
 */
package com.norbetro.wnlcx.data.bean

data class HolidayDataBean(
    val code: Int,
    val holiday: Map<String, Holiday>
)
