/*
 * Suspending pass-through that returns the result of the view model's a().
 */
package app.list

import com.welsalia.base.arch.list.BaseListViewModel

suspend fun LoadDataCoroutine(viewModel: BaseListViewModel<Any>) = viewModel.a()
