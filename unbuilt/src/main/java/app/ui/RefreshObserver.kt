package app.ui

import androidx.lifecycle.Observer
import com.welsalia.base.arch.list.BaseListFragment

/**
 * Observer that forwards each value by [kind]: kinds 0 to 2 pass it to a
 * callback, any other kind sets the fragment's refreshing state.
 */
class RefreshObserver(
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
            2 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }
            else -> {
                val fragment = target as BaseListFragment
                val refreshing = value as Boolean?
                if (refreshing != null) {
                    fragment.swipeRefreshLayout?.isRefreshing = refreshing
                }
            }
        }
    }
}
