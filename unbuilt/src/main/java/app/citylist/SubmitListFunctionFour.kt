package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.`CityActivity$initObserve$4`

class SubmitListFunctionFour(val receiver : `CityActivity$initObserve$4`)  : Function1<List<Region>, Unit> {
    override fun invoke(t: List<Region>) {
        // Passes each emitted region list straight on to the receiver unchanged.
        receiver.submitList(t)
    }
}
