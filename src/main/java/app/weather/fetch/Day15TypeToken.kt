/*
 * Carries the generic List<Day30> type so Gson keeps the element type.
 */
package app.weather.fetch

import com.google.gson.reflect.TypeToken
import com.norbetro.wnlcx.data.net.response.Day30

class Day15TypeToken : TypeToken<List<Day30>>()
