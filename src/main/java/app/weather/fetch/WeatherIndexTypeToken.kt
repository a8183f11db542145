/*
 * Gives Gson the WeatherIndex type for WeatherIndexFetcher's parse.
 */
package app.weather.fetch

import com.google.gson.reflect.TypeToken
import com.norbetro.wnlcx.data.net.response.WeatherIndex

class WeatherIndexTypeToken : TypeToken<WeatherIndex>()
