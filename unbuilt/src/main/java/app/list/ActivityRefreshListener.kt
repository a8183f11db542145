/*
 * Handles pull-to-refresh for a BaseListActivity: if k() on the t() view model is false, the
 * spinner on w is stopped; otherwise u and w are zeroed and m(LoadType.REFRESH) is called.
 */
package app.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.events.LoadType
import com.welsalia.base.arch.list.BaseListActivity
import com.welsalia.base.arch.list.BaseListViewModel

// SwipeRefreshLayout 下拉刷新监听器，触发 ViewModel 的刷新流程
class ActivityRefreshListener(val activity: BaseListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // 当前不可刷新时只收起刷新动画
        if (!(activity.t() as BaseListViewModel<*>).k()) {
            if (activity.w != null) activity.w!!.isRefreshing = false
            return
        }
        // 重置分页索引后重新加载
        val viewModel = activity.t() as BaseListViewModel<*>
        viewModel.u = 0
        viewModel.w = 0
        viewModel.m(LoadType.REFRESH)
    }
}
