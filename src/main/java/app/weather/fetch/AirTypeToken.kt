/*
 * Gives Gson the Air type for AirFetcher's fromJson call.
 */
package app.weather.fetch

import com.google.gson.reflect.TypeToken
import com.norbetro.wnlcx.data.net.response.Air

class AirTypeToken : TypeToken<Air>()
