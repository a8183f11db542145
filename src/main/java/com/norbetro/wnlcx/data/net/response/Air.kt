/*
 * Air-quality response with a derived display label, rate and tip.
 */
package com.norbetro.wnlcx.data.net.response

data class Air(
    val aqi: String = "",
    val category: String = "",
    val level: String = "",
    val primary: String = ""
) {
    val textTopEx: String
        get() = "空气$category"

    /**
     * An aqi of "150" gives 0.3; a non-numeric aqi counts as 0.
     */
    val rateEx: Float
        get() = (aqi.toIntOrNull() ?: 0) / 500f

    val tipEx: String
        get() = when (category) {
            "优", "良" ->
                "空气很好，多拥抱自然，呼吸新鲜的空吧"
            else ->
                "空气质量略差，请减少出行，出行请佩戴口罩哦"
        }
}
