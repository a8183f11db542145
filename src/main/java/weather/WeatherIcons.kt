package weather

import androidx.annotation.DrawableRes
import com.norbetro.wnlcx.R

/**
 * Weather icon table: a weather icon code (QWeather style, 100..999) to its main icon, its white
 * (alternate) icon and its page background. Unknown and null codes get the default entry.
 */
object WeatherIcons {

    class Definition(@DrawableRes val iconRes: Int, @DrawableRes val icon2Res: Int, @DrawableRes val bgRes: Int)

    private val SUNNY = Definition(R.drawable.ic_weather_sunny, R.drawable.ic_weather_sunny_white, R.drawable.bg_weather_sunny)
    private val CLOUDY = Definition(R.drawable.ic_weather_cloudy, R.drawable.ic_weather_cloudy_white, R.drawable.bg_weather_cloudy)
    private val OVERCAST = Definition(R.drawable.ic_weather_overcast, R.drawable.ic_weather_overcast_white, R.drawable.bg_weather_overcast)
    private val RAIN = Definition(R.drawable.ic_weather_rain, R.drawable.ic_weather_rain_white, R.drawable.bg_weather_rain)
    private val SNOW = Definition(R.drawable.ic_weather_snow, R.drawable.ic_weather_snow_white, R.drawable.bg_weather_snow)
    private val FOG = Definition(R.drawable.ic_weather_fog, R.drawable.ic_weather_fog_white, R.drawable.bg_weather_fog)
    private val DEFAULT = Definition(R.drawable.ic_weather_unknown, R.drawable.ic_weather_unknown_white, R.drawable.bg_weather_unknown)

    fun lookup(code: Int?): Definition = when (code) {
        100, 150 -> SUNNY
        in 101..103, in 151..153 -> CLOUDY
        104 -> OVERCAST
        in 300..399 -> RAIN
        in 400..499 -> SNOW
        in 500..515 -> FOG
        else -> DEFAULT
    }
}
