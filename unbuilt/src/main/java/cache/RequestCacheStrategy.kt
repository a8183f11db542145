/*
 * Combines a cached value and a network request for one key. The strategy shown reads the cache
 * first and hands any hit to cacheCallback. It then always runs the request and stores its result,
 * calling netCallback only when the cache had nothing; a failed request is rethrown only in that
 * case.
 */
package cache

import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.LogRouter

abstract class RequestCacheStrategy {

    protected suspend fun <T> saveNetResult(key: String, t: T?, type: Type) {
        RequestCache.INSTANCE.put(t, key, type)
    }

    abstract suspend fun execute(
        key: String,
        type: Type,
        request: suspend () -> Any?,
        cacheCallback: (suspend (Any?) -> Unit)?,
        netCallback: (suspend (Any?) -> Unit)?
    ):Any?

    object RequestCacheAndSaveCache : RequestCacheStrategy() {

        override suspend fun execute(
            key: String,
            type: Type,
            request: suspend () -> Any?,
            cacheCallback: (suspend (Any?) -> Unit)?,
            netCallback: (suspend (Any?) -> Unit)?
        ):Any? {
            // Holds the value read inside the IO block so it can be checked afterwards.
            val retCache = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                try {
                    retCache.element = RequestCache.INSTANCE.get(key, type)
                    if (retCache.element != null) {
                        cacheCallback?.invoke(retCache.element)
                    }
                } catch (e: Exception) {
                    // Failures in the read or in cacheCallback are only logged, so the request
                    // still runs.
                    LogRouter.log("cache executeFail, key: $key, type: $type, request: $request, cacheCallback: $cacheCallback, netCallback: $netCallback")
                }
            }
            try {
                val data = request()
                withContext(Dispatchers.IO) { saveNetResult(key, data, type) }
                if (retCache.element == null) {
                    netCallback?.invoke(data)
                }
            } catch (e: Exception) {
                LogRouter.log("net executeFail: ${e.message}, key: $key, type: $type")
                // When a cached value was already delivered, the network error is logged and
                // swallowed.
                if (retCache.element == null) {
                    throw e
                }
            }
            return Unit
        }
    }

}
