/*
 * Adapts a plain callback to a LiveData Observer, passing each value straight through.
 */
package app.complaint

import androidx.lifecycle.Observer

class ObserverCallback(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
