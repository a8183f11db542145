/*
 * Data-binding adapters. A `gone` attribute switches a view between GONE and VISIBLE, and
 * `android:onClick` can take an optional `interval`.
 */
package app.binding

import android.view.View
import androidx.databinding.BindingAdapter
import app.databinding.ThrottledViewClickListener

@BindingAdapter("gone", requireAll = false)
fun setGone(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * With requireAll = false, a layout may set onClick without interval, and interval then arrives as
 * null.
 */
@BindingAdapter("android:onClick", "interval", requireAll = false)
fun setThrottledClick(view: View, listener: View.OnClickListener, interval: Int? = null) {
    // Every click reaches the given listener only through ThrottledViewClickListener.
    view.setOnClickListener(ThrottledViewClickListener(listener, interval))
}
