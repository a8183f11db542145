package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.`CityActivity$initObserve$10`

class CityListObserver(val observer: `CityActivity$initObserve$10`) : Function1<Pair<List<Region>?, List<Region>?>, Unit> {
    override fun invoke(citySuggestionModle: Pair<List<Region>?, List<Region>?>) {
        val current: List<Region>? = citySuggestionModle.first
        val children: List<Region>? = citySuggestionModle.second
        // Shows the second list when it is non-empty, otherwise the first. For example, (A, null)
        // and (A, []) show A, and (A, [B]) shows [B].
        observer.submitList((if (children?.isEmpty() != true) children else null)?:current)
    }
}
