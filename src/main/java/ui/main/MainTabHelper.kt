/*
 * Configures FragmentTabHelper for four main tabs (calendar, almanac, compass and weather), with
 * content in realTabContent and white tab text.
 */
package ui.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.tab.FragmentTabHelper
import com.welsalia.base.widget.tab.StableFragmentTabHost
import com.norbetro.wnlcx.R
import com.norbetro.wnlcx.module.almanac.AlmanacFragment
import com.norbetro.wnlcx.module.calendar.CalenderFragment
import com.norbetro.wnlcx.module.compass.CompassFragment
import com.norbetro.wnlcx.module.weather.WeatherFragment

class MainTabHelper(
    host: StableFragmentTabHost,
    manager: FragmentManager,
    context: Context
) : FragmentTabHelper(host, manager, context, 0) {
    override val contentId: Int = R.id.realTabContent
    override val tabTextColor: Int = context.getColor(R.color.white)
    /**
     * The order of the fragments sets each tab's position; the asList().toTypedArray() round trip
     * yields a new Array<Class<*>> in the same order.
     */
    override val fragmentClasses: Array<Class<*>> =
        arrayOf(
            CalenderFragment::class.java,
            AlmanacFragment::class.java,
            CompassFragment::class.java,
            WeatherFragment::class.java
        ).asList().toTypedArray()
    /**
     * titleIds, iconIds and selectedIconIds are indexed alongside fragmentClasses, so index 1
     * pairs AlmanacFragment with the tab_almanac text and icons; keep all four arrays the same
     * length and order.
     */
    override val titleIds: Array<Int> = arrayOf(
        R.string.tab_calendar, R.string.tab_almanac, R.string.tab_compass, R.string.tab_weather
    )
    override val iconIds: Array<Int> = arrayOf(
        R.drawable.tab_calendar,
        R.drawable.tab_almanac,
        R.drawable.tab_compass,
        R.drawable.tab_weather
    )
    override val selectedIconIds: Array<Int> = arrayOf(
        R.drawable.tab_calendar_selected,
        R.drawable.tab_almanac_selected,
        R.drawable.tab_compass_selected,
        R.drawable.tab_weather_selected
    )
}
