package app.coroutine

import androidx.lifecycle.MutableLiveData
import cache.RequestCacheStrategy
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import app.log2.LogRouter
import app.ui.events.PageState
import util.CoroutineHelper

class Coroutine<T>(
    private val scope: CoroutineScope,
    context: CoroutineContext,
    private val liveData: MutableLiveData<PageState>,
    private val block: suspend CoroutineScope.() -> T,
) {

    var successCallback: CoroutineCallback<T>? = null
    var typedCallback: TypedCallback? = null
    var errorCallback: CoroutineCallback<Throwable>? = null
    var conditionCallback: BooleanCallback<Throwable>? = null
    var cancelBlock: CoroutineBlock? = null
    var blockOnStart: CoroutineBlock? = null

    open inner class CoroutineCallback<VALUE>(
        val context: CoroutineContext?,
        val callback: suspend CoroutineScope.(VALUE) -> Unit,
    )

    inner class CoroutineBlock(
        val context: CoroutineContext,
        val block: suspend CoroutineScope.() -> Unit,
    )

    inner class TypedCallback(
        call: RequestCacheStrategy.RequestCacheAndSaveCache,
        val type: Type,
        context: CoroutineContext?,
        callback: suspend CoroutineScope.(T) -> Unit,
    ) :
        CoroutineCallback<T>(context, callback) {
        val call: RequestCacheStrategy = call
        val agreementKey = "vipAgreement"
    }

    inner class BooleanCallback<VALUE>(
        val context: CoroutineContext,
        val predicate: suspend CoroutineScope.(VALUE) -> Boolean,
    )

    /**
     * The block starts as soon as the object is built, so callbacks assigned later never see this
     * run.
     */
    init {
        // 请在主线程中执行
        (scope + Dispatchers.Main).launch {
            // A dispatcher in context overrides Main; without one the block stays on Main.
            withContext(scope.coroutineContext + context) {
                block()
            }
        }
    }

    /**
     * Reruns block on IO. Failures in block or callback are only logged; errorCallback is never
     * called here.
     */
    suspend fun executeRetry() {
        val value = try {
            (scope + Dispatchers.IO).block()
        } catch (e: Exception) {
            LogRouter.logBuf("executeRetry fail")
            return
        }
        try {
            successCallback?.apply {
                val s = scope + Dispatchers.Main
                // With no context the callback runs in the caller's coroutine; s is only the
                // receiver, so Main is not applied.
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

    companion object {
        val defaultIndex = 0

        /**
         * Runs once, when the class is first initialised.
         */
        init {
            CoroutineHelper.initialize()
        }
    }

}
