/*
 * Wraps a suspending block so that it starts as soon as the object is built and can be run again
 * later through executeRetry. The constructor launches the block from the given scope, which gets
 * the Main dispatcher added. The fluent success and error setters only store callbacks.
 * executeRetry re-runs the block on the IO dispatcher and hands its result to the stored success
 * callback.
 */
package app.coroutine

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import app.log2.LogRouter
import app.ui.events.PageState

class Coroutine<T>(
    private val scope: CoroutineScope,
    context: CoroutineContext,
    val liveData: MutableLiveData<PageState>,
    private val block: suspend CoroutineScope.() -> T,
) {

    /**
     * Only this callback is read by executeRetry. The last successData, onSuccess or successOn
     * call replaces any earlier one.
     */
    var successCallback: CoroutineCallback<T>? = null
    var errorCallback: CoroutineCallback<Throwable>? = null
    var conditionCallback: BooleanCallback<Throwable>? = null
    var finallyBlock: CoroutineBlock? = null
    var blockOnStart: CoroutineBlock? = null

    open inner class CoroutineCallback<VALUE>(
        val context: CoroutineContext?,
        val callback: suspend CoroutineScope.(VALUE) -> Unit,
    )

    inner class CoroutineBlock(
        val context: CoroutineContext,
        val block: suspend CoroutineScope.() -> Unit,
    )

    inner class BooleanCallback<VALUE>(
        val context: CoroutineContext,
        val predicate: suspend CoroutineScope.(VALUE) -> Boolean,
    )

    init {
        // 请在主线程中执行
        (scope + Dispatchers.Main).launch {
            // Elements of context override the scope's elements and the Main dispatcher. For
            // example, passing Dispatchers.IO runs the block on IO. The block's result is
            // discarded here.
            withContext(scope.coroutineContext + context) {
                block()
            }
        }
    }

    suspend fun executeRetry() {
        val value = try {
            // This is a second, separate run of the block, independent of the one launched at
            // construction.
            withContext(Dispatchers.IO) { block() }
        } catch (e: Exception) {
            LogRouter.logBuf("executeRetry fail")
            return
        }
        try {
            successCallback?.apply {
                val s = scope + Dispatchers.Main
                // With no context, the callback runs in the caller's coroutine and gets scope+Main
                // only as its receiver, so no thread switch happens.
                if (context == null) {
                    callback.invoke(s, value)
                } else {
                    withContext(s.coroutineContext + context) {
                        callback.invoke(this, value)
                    }
                }
            }
        } catch (e: Exception) {
            LogRouter.logBuf("executeRetry fail")
            return
        }
    }

    /**
     * successData and onSuccess both equal successOn(null, callback), and each returns this for
     * chaining.
     */
    fun successData(callback: suspend CoroutineScope.(T) -> Unit) = successOn(null, callback)
    fun onSuccess(callback: suspend CoroutineScope.(T) -> Unit) = successOn(null, callback)
    fun successOn(context: CoroutineContext?, callback: suspend CoroutineScope.(T) -> Unit) =
        apply { successCallback = CoroutineCallback(context, callback) }

    fun errorData(callback: suspend CoroutineScope.(Throwable) -> Unit) = errorOn(null, callback)
    fun onError(callback: suspend CoroutineScope.(Throwable) -> Unit) = errorOn(null, callback)
    fun errorOn(context: CoroutineContext?, callback: suspend CoroutineScope.(Throwable) -> Unit) =
        apply { errorCallback = CoroutineCallback(context, callback) }

    companion object {
        val defaultIndex = 0
    }

}
