package app.ui

import androidx.lifecycle.Observer

/**
 * Observer that passes each value to [callback].
 */
class SingleCallbackObserver(val callback: Function1<Any?, Unit>) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
