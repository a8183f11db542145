/*
 * Adapts a one-argument function into a LiveData Observer, passing each value through unchanged.
 */
package app.ui

import androidx.lifecycle.Observer

class LambdaObserver(val callback: Function1<Any?, Unit>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
