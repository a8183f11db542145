package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.`CityActivity$initObserve$1`

class SubmitListFunction(val receiver : `CityActivity$initObserve$1`) : Function1<List<Region>, Unit> {
    override fun invoke(t: List<Region>) {
        // Passes each emitted region list on to the receiver unchanged.
        receiver.submitList(t)
    }
}
