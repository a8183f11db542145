/*
 * Logs a failed load with the view model's hash code and load type, then publishes PageState 2
 * carrying the error.
 */
package app.list

import app.ui.events.LoadType
import app.ui.events.PageState
import com.welsalia.base.arch.list.BaseListViewModel

suspend fun LoadFailCoroutine(error: Throwable, viewModel: BaseListViewModel<Any>, loadType: LoadType) {
    xd.a_2.a.f(error, "onLoadFail:@%s loadType %s fail", viewModel.hashCode(), loadType)

    viewModel.e().setValue(PageState(2, error = error).also { it.loadType = loadType })
}
