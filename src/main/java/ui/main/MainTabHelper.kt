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
    /**
     * The helper places tab fragments into the container with this id.
     */
    override val contentId: Int = R.id.realTabContent
    /**
     * Resolved once, at construction, from the context passed in.
     */
    override val tabTextColor: Int = context.getColor(R.color.white)
    /**
     * The array index is the tab position. The titleIds, iconIds and selectedIconIds arrays must
     * follow the same order, with four entries each.
     */
    override val fragmentClasses: Array<Class<*>> =
        arrayOf(
            CalenderFragment::class.java,
            AlmanacFragment::class.java,
            CompassFragment::class.java,
            WeatherFragment::class.java
        ).asList().toTypedArray()
    /**
     * These are raw resource ids, and regenerated resources can renumber them.
     */
    override val titleIds: Array<Int> = arrayOf(
        2131886790, 2131886789, 2131886791, 2131886793
    )
    override val iconIds: Array<Int> = arrayOf(
        2131232010,
        2131232008,
        2131232012,
        2131232016
    )
    override val selectedIconIds: Array<Int> = arrayOf(
        2131232011,
        2131232009,
        2131232013,
        2131232017
    )
}
