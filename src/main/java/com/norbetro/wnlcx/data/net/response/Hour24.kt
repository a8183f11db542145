/*
 * One hour of a forecast with display helpers for temperature text, icon and background resources,
 * and a 24-hour HH:mm time.
 */
package com.norbetro.wnlcx.data.net.response

import weather.WeatherIcons
import java.util.Date

data class Hour24(
    val fxTime: Date = Date(),
    val icon: String = "",
    val temp: String = "",
    val text: String = "",
    var selected: Boolean = false
) {
    /**
     * A temp of "21" becomes "21°C".
     */
    val tempEx: String
        get() = "$temp°C"

    val iconEx: Int
        get() = WeatherIcons.lookup(icon.toIntOrNull()).iconRes

    /**
     * A selected hour shows the primary icon; other hours show the alternate icon2Res.
     */
    val icon2Ex: Int
        get() {
            val info = WeatherIcons.lookup(icon.toIntOrNull())
            return if (selected) {
                info.iconRes
            } else {
                info.icon2Res
            }
        }

    val bgEx: Int
        get() = WeatherIcons.lookup(icon.toIntOrNull()).bgRes

    val timeEx: String
        get() = String.format("%tR", this.fxTime)
}
