/*
 * Observer that passes each LiveData value to the given callback, on the main thread where
 * LiveData calls observers. The constructor's type does not change what the callback receives.
 */
package vip

import androidx.lifecycle.Observer

// 简单LiveData观察者
internal class SimpleLiveDataObserver(private val type: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // type 只区分所属页面，值原样转发
        when (type) {
            0 -> callback(value)
            1 -> callback(value)
            else -> callback(value)
        }
    }
}
