package app.weather.fetch

import com.norbetro.wnlcx.data.net.response.Day30
import com.norbetro.wnlcx.module.weather.Day15Adapter

/**
 * Forwards each list to the adapter's submitList.
 */
class SubmitListFunction(private val receiver: Day15Adapter) : (List<Day30>) -> Unit {

    override fun invoke(list: List<Day30>) {
        receiver.submitList(list)
    }
}
