package com.norbetro.wnlcx.data.net.response

import androidx.annotation.DrawableRes
import com.norbetro.wnlcx.R

/**
 * 生活指数
 */
data class Live(
    val category: String = "",
    val name: String = "",// 指数名称
) {

    /**
     * 指数对应的图标
     */
    @get:DrawableRes
    val iconEx: Int
        get() = when (name) {
            "穿衣指数" -> R.drawable.ic_live_dress
            "钓鱼指数" -> R.drawable.ic_live_fish
            "防晒指数" -> R.drawable.ic_live_sun
            "感冒指数" -> R.drawable.ic_live_sick
            "过敏指数" -> R.drawable.ic_live_allergy
            "观星指数" -> R.drawable.ic_live_star
            "旅游指数" -> R.drawable.ic_live_travel
            "运动指数" -> R.drawable.ic_live_sport
            else -> R.drawable.ic_weather_live_def
        }

    /**
     * 不带“指数”的名称
     */
    val nameEx: String
        get() = name.removeSuffix("指数")
}
