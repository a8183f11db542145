/*
 * Bridges one location callback to a suspended coroutine. It resumes with the result, or with a
 * failure on a null result or a nonzero error code. It then stops the shared client and removes
 * the consumer held in consumerRef from LocationHelper's listeners.
 */
package app.utils

import androidx.core.util.Consumer
import location.LocationResult
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class LocationConsumer(private val continuation: Continuation<LocationResult>, private val consumerRef: Ref.ObjectRef<Consumer<LocationResult>>) : Consumer<LocationResult> {
    override fun accept(result: LocationResult?) {
        println("Consumer - ${result?.errorCode} - ${result?.errorInfo}")

        val continuationResult = if (result != null) {
            if (result.errorCode == 0) {
                Result.success(result)
            } else {
                Result.failure(IllegalStateException(result.errorMessage()))
            }
        } else {
            Result.failure(NullPointerException())
        }

        continuation.resumeWith(continuationResult)

        // Needs LocationHelper.start to have run first, since client is lateinit.
        LocationHelper.client.stopLocation()

        unregister(consumerRef)
    }

    private fun unregister(consumerRef: Ref.ObjectRef<Consumer<LocationResult>>) {
        consumerRef.element?.let { LocationHelper.listeners.remove(it) }
    }
}
