/*
 * Fragment counterpart of ActivityRefreshListener. It takes the SwipeRefreshLayout directly and
 * checks the view model's s flag, which LoadStartCoroutine sets to true, instead of k().
 */
package app.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.events.LoadType
import com.welsalia.base.arch.list.BaseListFragment
import com.welsalia.base.arch.list.BaseListViewModel

// Fragment 版本的 SwipeRefreshLayout 下拉刷新监听器
class FragmentRefreshListener(val fragment: BaseListFragment, val refreshLayout: SwipeRefreshLayout) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // 正在加载时只收起刷新动画，不重置分页状态
        if ((fragment.r() as BaseListViewModel<*>).s) {
            refreshLayout.isRefreshing = false
            return
        }
        // 重置分页索引后重新加载
        val viewModel = fragment.r() as BaseListViewModel<*>
        // Zeroing u and w before m(REFRESH) mirrors the activity listener.
        viewModel.u = 0
        viewModel.w = 0
        viewModel.m(LoadType.REFRESH)
    }
}
