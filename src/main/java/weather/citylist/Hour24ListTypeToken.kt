/*
 * Captures the generic type List<Hour24> so Gson can parse JSON arrays.
 */
package weather.citylist

import com.google.gson.reflect.TypeToken
import com.norbetro.wnlcx.data.net.response.Hour24

class Hour24ListTypeToken : TypeToken<List<Hour24>>()
