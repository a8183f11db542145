/*
 * Feeds an adapter from a pair of current regions and their children.
 */
package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.welsalia.base.arch.list.adapter.CommonAdapter

class CityListObserver(val receiver: CommonAdapter<Region>) : Function1<Pair<List<Region>?, List<Region>?>, Unit> {
    override fun invoke(regionPair: Pair<List<Region>?, List<Region>?>) {
        val current: List<Region>? = regionPair.first
        val children: List<Region>? = regionPair.second
        // Shows the children when they are non-empty, otherwise the current list; for example,
        // (current=[A], children=[]) and (current=[A], children=null) both submit [A].
        receiver.submitList((if (children?.isEmpty() != true) children else null)?:current)
    }
}
