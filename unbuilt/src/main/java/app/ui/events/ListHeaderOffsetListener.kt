package app.ui.events

import com.welsalia.base.arch.BaseListWithHeaderFragment
import com.google.android.material.appbar.AppBarLayout

// Pull-to-refresh is only allowed while the header is fully expanded.
class ListHeaderOffsetListener(private val owner: BaseListWithHeaderFragment<*, *, *>) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // verticalOffset is 0 when fully expanded and negative as the header collapses.
        owner.getViewBinding().refreshLayoutView.isEnabled = verticalOffset >= 0
    }
}
