/*
 * Wraps a CommonAdapter as a function that submits each given Day30 list to it.
 */
package app.weather.fetch

import com.norbetro.wnlcx.data.net.response.Day30
import com.welsalia.base.arch.list.adapter.CommonAdapter

class SubmitListFunction(private val receiver: CommonAdapter<Day30>) : (List<Day30>) -> Unit {

    override fun invoke(list: List<Day30>) {
        receiver.submitList(list)
    }
}
