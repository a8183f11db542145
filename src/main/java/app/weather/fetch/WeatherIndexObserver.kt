/*
 * Submits the index's list straight to the adapter; a null WeatherIndex submits null.
 */
package app.weather.fetch

import com.norbetro.wnlcx.data.net.response.WeatherIndex
import com.welsalia.base.arch.list.adapter.CommonAdapter

class WeatherIndexObserver(
    private val listTarget: CommonAdapter<Triple<String, String, Int>>
) : Function1<WeatherIndex?, Unit> {
    override fun invoke(data: WeatherIndex?) {
        this.listTarget.submitList(data?.list)
    }
}
