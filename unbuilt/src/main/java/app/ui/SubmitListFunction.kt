package app.ui

import com.norbetro.wnlcx.module.almanac.auspicious.more.`AuspiciousDayMoreFragment$initHeader$10`

/**
 * Function that hands the given list to the header adapter's submitList.
 */
class SubmitListFunction(
    private val receiver: `AuspiciousDayMoreFragment$initHeader$10`
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        receiver.submitList(value as List<*>?)
    }
}
