package com.welsalia.base.arch

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutine.Coroutine
import app.coroutine.executeInternal
import app.ui.events.PageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * MVVM base view model: runs blocks through [Coroutine] with the page state, and registers itself
 * on EventBus when [usesEventBus] says so.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    /** 1 loading, 2 error, 4 done. */
    val pageState = MutableLiveData<PageState>()

    /** Whether this view model subscribes to EventBus for its lifetime. */
    open fun usesEventBus(): Boolean = false

    init {
        if (usesEventBus()) EventBus.getDefault().register(this)
    }

    /** Runs the block on IO; the callbacks set on the result run on the main thread. */
    fun <T : Any> execute(
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T?,
    ): Coroutine<T> = execute(this, block, context)

    fun launch(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Coroutine<Unit> =
        execute(this, block, context)

    override fun onCleared() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun <T : Any> execute(
            viewModel: BaseViewModel,
            block: suspend CoroutineScope.() -> T?,
            context: CoroutineContext = Dispatchers.IO,
        ): Coroutine<T> {
            lateinit var coroutine: Coroutine<T>
            coroutine = Coroutine(viewModel.viewModelScope, EmptyCoroutineContext, viewModel.pageState) {
                @Suppress("UNCHECKED_CAST")
                coroutine.executeInternal(viewModel.viewModelScope, context, block).invoke(this) as T
            }
            return coroutine
        }

        @JvmStatic
        fun launch(viewModel: BaseViewModel, block: suspend CoroutineScope.() -> Unit): Coroutine<Unit> =
            execute(viewModel, block, EmptyCoroutineContext)
    }
}
