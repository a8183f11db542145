/*
 * Routes LiveData values by kind. Kinds 0 to 2 call target as a one-argument function. Any other
 * kind casts the value to PageState and hands it to a BaseVMActivity's onPageStateChanged.
 */
package overlay

import androidx.lifecycle.Observer
import com.welsalia.base.arch.BaseVMActivity
import app.ui.events.PageState

class ObserverDispatcher(private val kind: Int, private val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Unit).invoke(value)
            1 -> (target as (Any?) -> Unit).invoke(value)
            2 -> (target as (Any?) -> Unit).invoke(value)
            else -> (target as BaseVMActivity<*>).onPageStateChanged(value as PageState)
        }
    }
}
