/*
 * Wraps a one-argument function as a LiveData Observer that forwards each emitted value, null
 * included.
 */
package app.ui

import androidx.lifecycle.Observer

/**
 * Observer that passes each value to [callback].
 */
class CallbackObserver(
    val kind: Int,
    val callback: Function1<Any?, Unit>
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Every kind, zero or otherwise, reaches the same call.
        when (kind) {
            0 -> {
                callback.invoke(value)
            }
            else -> {
                callback.invoke(value)
            }
        }
    }
}
