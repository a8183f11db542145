package app.utils

import android.app.Application
import androidx.core.util.Consumer
import com.norbetro.wnlcx.data.bean.Region
import kotlinx.coroutines.suspendCancellableCoroutine
import location.LocationResult
import kotlin.jvm.internal.Ref

/**
 * Starts one location request and suspends until its first result: the located district as a local
 * Region, or null when locating fails.
 */
suspend fun awaitLocation(app: Application): Region? = runCatching {
    val result = suspendCancellableCoroutine<LocationResult> { continuation ->
        val consumerRef = Ref.ObjectRef<Consumer<LocationResult>>()
        consumerRef.element = LocationConsumer(continuation, consumerRef)
        LocationHelper.listeners.add(consumerRef.element)
        LocationHelper.start(app)
    }
    Region(result.code, result.district.orEmpty(), isLocal = true)
}.onFailure { it.printStackTrace() }.getOrNull()
