/*
 * Handles a tap on a city-list item, which arrives as a Pair whose first element is the Region. In
 * edit mode it removes every region with that code. Otherwise it adds the region and closes the
 * activity.
 */
package weather.citylist

import android.view.View
import app.weather.fetch.RegionRepository
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.CityListActivity
import view.transition.ViewPairCallback

class RegionSelectListener(private val activity: CityListActivity) : ViewPairCallback<Any> {
    override fun onSharedElement(fromView: View, toView: View, item: Any) {
        val cityItem = item as Pair<*, *>
        val region = cityItem.first as Region
        val vm = activity.createViewModel()
        val isEditMode = vm.isEdit.value!!
        val rawRegions = RegionRepository.regions.value
        when (isEditMode) {
            true -> {
                // A list holding a single region is left unchanged.
                if (rawRegions.size > 1) {
                    val filtered = rawRegions.filter { it.code != region.code }
                    RegionRepository.saveRegions(ArrayList(filtered))
                }
            }

            false -> RegionRepository.addRegion(region)
        }
        // The edit flag is read again, and the activity finishes only outside edit mode.
        if (!vm.isEdit.value!!) activity.finish()
    }
}
