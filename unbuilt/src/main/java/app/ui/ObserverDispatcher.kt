package app.ui

import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMFragment
import app.ui.events.PageState

/**
 * Observer that forwards each value by [kind]: kinds 0 and 1 pass it to a
 * callback, any other kind hands it to a fragment as its page state.
 */
class ObserverDispatcher(
    val kind: Int,
    val target: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as Function1<Any?, Unit>).invoke(value)
            1 -> (target as Function1<Any?, Unit>).invoke(value)
            else -> (target as BaseVMFragment).onPageStateChanged(value as PageState)
        }
    }
}
