/*
 * Holds one holiday record; every field is nullable and defaults to null, so any subset of fields
 * can be supplied.
 */
package com.norbetro.wnlcx.data.bean

data class Holiday(
    val after: Boolean? = null,
    val date: String? = null,
    val holiday: Boolean? = null,
    val name: String? = null,
    val rest: Int? = null,
    val target: String? = null,
    val wage: Int? = null
)
