package app.ui.events

import android.view.KeyEvent
import android.view.View
import com.welsalia.base.arch.BaseActivity
import com.google.android.material.search.SearchView

/**
 * type 0 needs a BaseActivity target; any other type needs a SearchView, or the cast throws.
 */
class NavClickListener(private val target: KeyEvent.Callback, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as BaseActivity).onBackPressed()
            else -> SearchView.b(target as SearchView, v)
        }
    }
}
