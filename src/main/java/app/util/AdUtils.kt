/*
 * Holds small stateless helpers for building strings, two-pair maps and file checks, on a
 * singleton that is also passed as a view-pair shared-element callback.
 */
package app.util

import android.view.View
import com.norbetro.wnlcx.data.bean.DateData
import com.norbetro.wnlcx.module.almanac.auspicious.more.AuspiciousDayMoreFragment
import view.transition.ViewPairCallback
import java.io.File

object AdUtils : ViewPairCallback<Any> {
    /**
     * Returns the builder's whole content, not just the appended part, and leaves the builder
     * changed for the caller.
     */
    fun appendLongChar(builder: StringBuilder, l: Long, c: Char): String {
        builder.append(l)
        builder.append(c)
        return builder.toString()
    }

    /**
     * If param2 equals param, the second put overwrites the first, so the map holds one entry.
     */
    fun pairsToMap(param: String, value: String, param2: String, value2: String): HashMap<String, String> {
        val map: HashMap<String, String> = HashMap<String, String>()
        map.put(param, value)
        map.put(param2, value2)
        return map
    }

    fun fileExists(str: String?): Boolean {
        return File(str).exists()
    }

    override fun onSharedElement(view: View, view2: View, obj: Any) {
        val dateData = obj as DateData
        val dateData2 = AuspiciousDayMoreFragment.DEFAULT_INDEX
    }
}
