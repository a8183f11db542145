package app.ui

import com.welsalia.base.arch.list.adapter.CommonAdapter

/**
 * Function that hands the given list to the header adapter's submitList.
 */
class SubmitListFunction(
    private val receiver: CommonAdapter<Any?>
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        receiver.submitList(value as List<*>?)
    }
}
