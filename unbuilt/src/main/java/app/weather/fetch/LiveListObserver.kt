package app.weather.fetch

import com.norbetro.wnlcx.data.net.response.Live
import com.norbetro.wnlcx.module.weather.`WeatherFragment$initObserve$8`
import java.util.ArrayList

class LiveListObserver(
    private val listTarget: `WeatherFragment$initObserve$8`
) : Function1<List<Live>, Unit> {
    override fun invoke(data: List<Live>) {
        // Presized to the input; each Live becomes one name, category and icon triple, in order.
        val mapped = ArrayList<Triple<String, String, Int>>(data.size)
        for (live in data) {
            mapped.add(Triple(live.getNameEx(), live.getCategory(), live.getIconEx()))
        }
        this.listTarget.submitList(mapped)
    }
}
