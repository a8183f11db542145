package app.ui

import androidx.lifecycle.Observer
import com.welsalia.base.arch.list.BaseListFragment

/**
 * Observer that forwards each value by [kind]: kinds 0 and 1 pass it to a
 * callback, any other kind submits a copy of the list to the fragment's adapter.
 */
class ListFragmentObserver(
    val kind: Int,
    val target: Any
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            1 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            else -> {
                val list = value as List<*>
                (target as BaseListFragment).listAdapter()
                    .submitList(ArrayList(list))
            }
        }
    }
}
