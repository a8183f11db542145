package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.welsalia.base.arch.list.adapter.CommonAdapter

class CityListObserver(val observer: CommonAdapter<Region>) : Function1<Pair<List<Region>?, List<Region>?>, Unit> {
    override fun invoke(citySuggestionModle: Pair<List<Region>?, List<Region>?>) {
        val current: List<Region>? = citySuggestionModle.first
        val children: List<Region>? = citySuggestionModle.second
        // Shows the second list when it is non-empty, otherwise the first. For example, (A, null)
        // and (A, []) show A, and (A, [B]) shows [B].
        observer.submitList((if (children?.isEmpty() != true) children else null)?:current)
    }
}
