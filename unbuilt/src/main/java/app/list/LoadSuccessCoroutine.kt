/*
 * Applies a successful page to the view model's list p and publishes PageState 3 for empty data or
 * 4 otherwise, tagged with the load type. The load type picks whether p is cleared first, whether
 * data goes through l() or to the front, how v moves, and whether t ends true.
 */
package app.list

import app.ui.events.LoadType
import app.ui.events.PageState
import com.welsalia.base.arch.list.BaseListViewModel

suspend fun LoadSuccessCoroutine(data: List<Any>, viewModel: BaseListViewModel<Any>, loadType: LoadType) {
    xd.a_2.a.a("onLoadSuccess:@%s loadType %s datasize %s", viewModel.hashCode(), loadType, data.size)
    val isEmpty = data.isNullOrEmpty()  // 检查数据是否为空
    val items: MutableList<Any> = viewModel.p
    when (loadType) {
        LoadType.REFRESH -> {
            // REFRESH always clears p and leaves t false, even when nothing came back.
            items.clear()
            if (isEmpty) {
                viewModel.o()
                viewModel.t = false
                viewModel.e().setValue(PageState(3).also { it.loadType = loadType })
            } else {
                viewModel.l(data)
                viewModel.t = false
                viewModel.o()
                // v is set to 1, not incremented: a v of 5 becomes 1, and a later MORE makes it 2.
                viewModel.v = 1
                viewModel.e().setValue(PageState(4).also { it.loadType = loadType })
            }
        }
        LoadType.FETCH -> {
            if (isEmpty) {
                items.clear()
                viewModel.o()
                // Empty FETCH, MORE and PRE set t to true; only an empty REFRESH keeps it false.
                viewModel.t = true
                viewModel.e().setValue(PageState(3).also { it.loadType = loadType })
            } else {
                viewModel.t = false
                items.clear()
                viewModel.l(data)
                viewModel.o()
                viewModel.v++
                viewModel.e().setValue(PageState(4).also { it.loadType = loadType })
            }
        }
        LoadType.MORE -> {
            if (isEmpty) {
                viewModel.t = true
                viewModel.e().setValue(PageState(3).also { it.loadType = loadType })
            } else {
                viewModel.t = false
                viewModel.l(data)
                viewModel.v++
                viewModel.o()
                viewModel.e().setValue(PageState(4).also { it.loadType = loadType })
            }
        }
        LoadType.PRE -> {
            if (isEmpty) {
                viewModel.t = true
                viewModel.e().setValue(PageState(3).also { it.loadType = loadType })
            } else {
                viewModel.t = false
                // PRE bypasses l(), puts data at index 0, decrements v, and calls o() only after
                // publishing.
                items.addAll(0, data)
                viewModel.v--

                viewModel.e().setValue(PageState(4).also { it.loadType = loadType })

                viewModel.o()
            }
        }
    }
}
