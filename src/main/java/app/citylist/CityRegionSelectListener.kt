/*
 * Handles a region tap: a region with no children is saved and closes the picker, while one with
 * children drills down by updating the view model's region pair.
 */
package app.citylist

import android.view.View
import app.weather.fetch.RegionRepository
import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.main.MainActivity
import com.norbetro.wnlcx.module.weather.citylist.city.CityActivity
import com.norbetro.wnlcx.module.weather.citylist.city.CityViewModel
import view.transition.ViewPairCallback

class CityRegionSelectListener(val cityActivity: CityActivity) : ViewPairCallback<Any> {
    override fun onSharedElement(view: View, otherView: View?, obj: Any?) {
        val region = obj as Region
        val viewModel: CityViewModel = cityActivity.getViewModel()
        val regions: List<Region>? = region.list
        var isLeaf = false
        // A null or empty child list marks the region as a leaf.
        if (regions == null || regions.isEmpty()) {
            isLeaf = true
        }
        if (isLeaf) {
            val code = region.code
            if (code != null) {
                // Only leaves with a code are stored; a code-less leaf still ends the picker.
                RegionRepository.addRegion(region)
            }

            // the main screen is opened only the first time a region is picked
            val mainStarted = RegionRepository.hasRegions
            if (!mainStarted.value) {
                mainStarted.value = true
                MainActivity.Navigator.start(cityActivity)
            }
            // Every leaf pick closes the picker, whether or not the main screen was started.
            cityActivity.finish()
            return
        }
        val lvRegionPair = viewModel.regionPair
        val code = region.code
        // With no code the pair is (children, empty); with a code it is ([region], children).
        // Since this branch has children, CityListObserver shows region.list in both cases.
        lvRegionPair.value = if (code == null) {
            Pair(region.list, emptyList<Region>())
        } else  {
            Pair(
                listOf(region), region.list
            )
        }
    }
}
