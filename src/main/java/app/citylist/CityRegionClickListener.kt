/*
 * Passes a tapped region to the city activity's selectRegion.
 */
package app.citylist

import android.view.View
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.CityActivity
import view.transition.ViewPairCallback

class CityRegionClickListener(val cityActivity: CityActivity) : ViewPairCallback<Any> {
    override fun onSharedElement(view: View, otherView: View?, obj: Any?) {
        // The payload must be a Region; null or any other type throws here.
        val region = obj as Region
        cityActivity.selectRegion(region)
    }
}
