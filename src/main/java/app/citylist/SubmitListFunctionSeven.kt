/*
 * Forwards each emitted region list unchanged to the adapter.
 */
package app.citylist

import com.norbetro.wnlcx.data.bean.Region
import com.welsalia.base.arch.list.adapter.CommonAdapter

class SubmitListFunctionSeven(val receiver : CommonAdapter<Region>) : Function1<List<Region>, Unit> {
    override fun invoke(t: List<Region>) {
        receiver.submitList(t)
    }
}
