/*
 * Groups independent static helpers with callback handlers that do little or nothing. The helpers
 * are a storage-state check, a LazyAnnotations factory, a continuation lookup that reuses an
 * existing k_2 before building one, and an intersection hook that only throws. No state is shared
 * between them.
 */
package app.util2

import android.os.Environment
import android.view.View
import annotations.AnnotatedOwner
import app.collections.ResultListener
import coroutines.Continuation
import db.AnnotationContext
import db.LazyAnnotations
import descriptors.ClassDescriptor
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.k_2
import types.KotlinType
import view.transition.ViewPairCallback
import java.util.LinkedHashSet

object CommonUtils : ViewPairCallback, ResultListener {

    override fun onSharedElement(itemView: View, view: View, t: Any) {
        // Throws ClassCastException when t is not a String; otherwise does nothing.
        t as String
    }

    /*
     * Whether external storage is mounted (read-write or read-only)
     */
    @JvmStatic
    val isExternalStorageAvailable: Boolean
        get() {
            val state = Environment.getExternalStorageState()
            // A null or empty state counts as unavailable, so the getter returns false.
            return if (state != null && state.isNotEmpty()) {
                (state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY) && Environment.getExternalStorageDirectory() != null
            } else {
                false
            }
        }

    @JvmStatic
    fun newAnnotations(
            owner: AnnotationContext,
            annotationsOwner: AnnotatedOwner
    ) = LazyAnnotations(owner, annotationsOwner, false)

    /**
     * Reuses the continuation's claimed cancellable continuation when it can be reset,
     * otherwise creates a new one (mode 1 for plain continuations, mode 2 for reusable ones).
     */
    @JvmStatic
    fun <T> getCancellableContinuation(continuation: Continuation<T>): k_2<T> {
        // Example: a continuation that is not an f_2 yields k_2(1, continuation).
        if (continuation !is f_2<*>) {
            return k_2(1, continuation)
        }
        // A null i() result, or one whose t() returns false, falls through to a new k_2(2,
        // continuation).
        @Suppress("UNCHECKED_CAST")
        val reusable = (continuation.i() as k_2<T>?)?.takeIf { it.t() }
        return reusable ?: k_2(2, continuation)
    }

    override fun onClassFound(descriptor: ClassDescriptor?) {}

    override fun onClassResolved(classDescriptor: ClassDescriptor) {}

    /**
     * Never returns; the message lists the set's elements joined with ", ".
     */
    fun intersectTypes(types: LinkedHashSet<*>): KotlinType {
        throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
    }

}
