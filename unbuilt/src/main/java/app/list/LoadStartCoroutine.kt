/*
 * Sets s to true under a lock on scope, logs w and u, then publishes the start state. While s is
 * true, FragmentRefreshListener just stops its spinner.
 */
package app.list

import app.ui.events.LoadType
import app.ui.events.PageState
import com.welsalia.base.arch.list.BaseListViewModel
import kotlinx.coroutines.CoroutineScope

// 开始加载：标记加载中，并按加载类型发出对应的页面状态
suspend fun LoadStartCoroutine(scope: CoroutineScope, viewModel: BaseListViewModel<Any>, loadType: LoadType) {
    synchronized(scope) { viewModel.s = true }
    xd.a_2.a.a("onLoadStart:" + viewModel.hashCode() + " loadType " + loadType + " mPagetIndex " + viewModel.w + " mStartIndex " + viewModel.u)
    // Only REFRESH emits 4; FETCH, MORE and PRE emit 1.
    val loadState: PageState = when (loadType) {
        LoadType.REFRESH -> PageState(4)
        LoadType.FETCH -> PageState(1)
        LoadType.MORE -> PageState(1)
        LoadType.PRE -> PageState(1)
    }

    loadState.loadType = loadType
    viewModel.e().setValue(loadState)
}
