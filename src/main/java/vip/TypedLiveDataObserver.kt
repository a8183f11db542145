/*
 * Observer like SimpleLiveDataObserver with one more type branch. Every branch, including else,
 * hands the callback the same unchanged value, on the main thread where LiveData dispatches it.
 */
package vip

import androidx.lifecycle.Observer

/**
 * LiveData观察者实现
 */
internal class TypedLiveDataObserver(private val type: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // type 只区分所属页面，值原样转发
        when (type) {
            0 -> callback(value)
            1 -> callback(value)
            2 -> callback(value)
            else -> callback(value)
        }
    }
}
