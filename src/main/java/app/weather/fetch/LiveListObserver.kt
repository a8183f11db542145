/*
 * Maps each Live item to a (nameEx, category, iconEx) triple, keeping input order, and submits the
 * result to the adapter. An empty input submits an empty list.
 */
package app.weather.fetch

import com.norbetro.wnlcx.data.net.response.Live
import com.welsalia.base.arch.list.adapter.CommonAdapter
import java.util.ArrayList

class LiveListObserver(
    private val listTarget: CommonAdapter<Triple<String, String, Int>>
) : Function1<List<Live>, Unit> {
    override fun invoke(data: List<Live>) {
        val mapped = ArrayList<Triple<String, String, Int>>(data.size)
        for (live in data) {
            mapped.add(Triple(live.nameEx, live.category, live.iconEx))
        }
        this.listTarget.submitList(mapped)
    }
}
