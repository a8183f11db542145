package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.norbetro.wnlcx.module.weather.citylist.city.`CityActivity$initObserve$7`

class SubmitListFunctionSeven(val receiver : `CityActivity$initObserve$7`) : Function1<List<Region>, Unit> {
    override fun invoke(t: List<Region>) {
        // Forwards each emitted region list to the receiver without changing it.
        receiver.submitList(t)
    }
}
