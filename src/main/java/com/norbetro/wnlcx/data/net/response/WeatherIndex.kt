/*
 * Holds current weather readings as strings and turns them into rows of label, display value and
 * icon. Every field defaults to an empty string, so a missing reading still produces a row.
 */
package com.norbetro.wnlcx.data.net.response

import com.norbetro.wnlcx.R

/**
 * 天气指数
 */
data class WeatherIndex(
    val cloud: String = "",// 云量
    val humidity: String = "",// 湿度
    val category: String = "",//空气质量
    val sunset: String = "",//日落时间
    val uvIndex: String = "",// 紫外线
    val windDir: String = "",// 风向
    val windScale: String = "",// 风力
){

    /**
     * Rebuilt on every read as seven rows in a fixed order. Only humidity and cloud get a percent
     * sign appended, so humidity "65" shows as "65%"; the other readings pass through unchanged.
     */
    val list: List<Triple<String, String, Int>>
        get() = listOf(
            Triple(first = "湿度", second = "$humidity%", R.drawable.ic_weather_index_humidity),
            Triple(first = "紫外线", second = uvIndex, R.drawable.ic_weather_index_uv),
            Triple(first = "云量", second = "$cloud%", R.drawable.ic_weather_index_cloud),
            Triple(first = "风力", second = windScale, R.drawable.ic_weather_index_wind),
            Triple(first = "风向", second = windDir, R.drawable.ic_weather_index_wind_dir),
            Triple(first = "空气质量", second = category, R.drawable.ic_weather_index_air),
            Triple(first = "日落时间", second = sunset, R.drawable.ic_weather_index_sunset),
        )
}
