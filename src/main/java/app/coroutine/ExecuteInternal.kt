/*
 * Builds the suspend body that a Coroutine launches, wrapping a caller's block with optional
 * lifecycle callbacks and publishing progress to liveData as PageState values. Any Throwable,
 * including one thrown by the start or success callback, lands in a single catch. There, an HTTP
 * failure can be absorbed by the condition predicate before the error callback runs.
 */
package app.coroutine

import api.ApiException
import retrofit2.HttpException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import app.log2.LogRouter
import response.ResponseCodes
import app.ui.events.PageState
import util.toLogString

/**
 * Body that runs in the launched scope. It calls the start callback, runs the block,
 * dispatches the success or
 * error callbacks, updates the page state and finally calls the finally callback.
 */
internal fun <T : Any> Coroutine<T>.executeInternal(
    coroutineScope: CoroutineScope,
    scopeBlockContext: CoroutineContext,
    scopeBlock: (suspend CoroutineScope.() -> T?)
): suspend CoroutineScope.() -> Unit = {
    try {
        blockOnStart?.let {
            // Each callback runs in the current context unless it carries its own, which is then
            // added to the current context.
            if (it.context == null) it.block(this)
            else withContext(coroutineContext + it.context) { it.block(this) }
        }
        liveData.value = PageState(1)
        // The block runs on the launching scope's context plus scopeBlockContext, not on the
        // context the callbacks use.
        val r = withContext(coroutineScope.coroutineContext + scopeBlockContext) { scopeBlock() }
        successCallback?.let {
            if (it.context == null) it.callback(this, r as T)
            else withContext(coroutineContext + it.context) { it.callback(this, r as T) }
        }
        liveData.value = PageState(4)
    } catch (e: Throwable) {
        LogRouter.d("Coroutine execute error: ${e.toLogString()}")
        // Stays false unless the condition predicate accepts an HttpException; a predicate that
        // throws counts as not handled.
        var isHandleHttpErrorInternal = false
        if (e is HttpException) {
            conditionCallback?.let {
                isHandleHttpErrorInternal = try {
                    if (it.context == null) it.predicate(this, e)
                    else withContext(coroutineContext + it.context) { it.predicate(this, e) }
                } catch (ee: Exception) {
                    LogRouter.w("executeInternal HttpException: ${ee.message}")
                    false
                }
            }
        }

        // An absorbed HTTP error skips the error callback and ends in the same state as success.
        if (isHandleHttpErrorInternal) {
            liveData.value = PageState(4)
        } else {
            if (e is ApiException && e.code == 3) {
                val errCode = e.response?.code?.toInt()
                if (ResponseCodes.codes.contains(errCode)) {
                    // codes in this list get no further handling here
                }
            }
            errorCallback?.let {
                if (it.context == null) it.callback(this, e)
                else withContext(coroutineContext + it.context) { it.callback(this, e) }
            }
            // The error state carries the throwable for observers.
            liveData.value = PageState(2, throwable = e)
        }
    } finally {
        // Runs after success or any failure, even one thrown from the error callback.
        finallyBlock?.let {
            if (it.context == null) it.block(this)
            else withContext(coroutineContext + it.context) { it.block(this) }
        }
    }
}
