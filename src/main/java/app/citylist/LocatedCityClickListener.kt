/*
 * Passes the tapped located city to the city activity's selectRegion.
 */
package app.citylist

import android.view.View
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.CityActivity
import view.transition.ViewPairCallback

class LocatedCityClickListener(val cityActivity: CityActivity) : ViewPairCallback<Any> {

    override fun onSharedElement(view: View, otherView: View?, obj: Any?) {
        val region = obj as Region
        cityActivity.selectRegion(region)
    }
}
