package app.weather.fetch

import com.norbetro.wnlcx.data.net.response.WeatherIndex
import com.norbetro.wnlcx.module.weather.`WeatherFragment$initObserve$6`

class WeatherIndexObserver(
    private val listTarget: `WeatherFragment$initObserve$6`
) : Function1<WeatherIndex?, Unit> {
    override fun invoke(data: WeatherIndex?) {
        // A null index passes null to submitList, not an empty list.
        this.listTarget.submitList(data?.getList())
    }
}
