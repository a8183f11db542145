/*
 * Data binding adapters that map layout attributes onto views: Glide image loading, drawables by
 * resource name or id, text color from a string, visibility with optional animations, and click
 * listeners wrapped in ClickThrottleListener or ThrottledViewClickListener so repeated taps within
 * an interval are dropped. Adapters declared with requireAll = false receive null, or false for a
 * Boolean, for any attribute the layout leaves out. Each adapter below decides for itself what a
 * null value means for its view.
 */
package app.databinding

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@SuppressLint("CheckResult")
@BindingAdapter(
    value = [
        "bindSrcToImage",
        "bindSrcDefaultToImage", "bindSrcErrorToImage",
    ],
    requireAll = false
)
/**
 * Glide's into returns a target, so b is null only when src is null. In that case no request is
 * made and the placeholder, which may itself be null, is set directly, replacing any earlier
 * image.
 */
fun bindImageSrc(imageView: ImageView, src: String?, placeholder: Drawable?, error: Drawable?) {
    val b = src?.let {
        Glide.with(imageView)
            .load(it)
            .placeholder(placeholder)
            .error(error)
            .into(imageView)
    }
    if (b == null) {
        imageView.setImageDrawable(placeholder)
    }
}

@BindingAdapter(value = ["bindDrawableByNameToImageView"])
fun bindDrawableByName(imageView: ImageView, name: String?) {
    // A null name or an unknown one (getIdentifier returns 0) clears the image.
    val d = if (name == null) null else {
        val id = imageView.context.resources.getIdentifier(
            name,
            "drawable",
            imageView.context.packageName
        )
        if (id == 0) null else AppCompatResources.getDrawable(imageView.context, id)
    }
    imageView.setImageDrawable(d)
}

@BindingAdapter(value = ["bindDrawableToImageView"])
fun bindDrawable(imageView: ImageView, @DrawableRes drawableId: Int?) {
    // A null id leaves the current image untouched, unlike the name-based adapter above, which
    // clears it.
    drawableId?.let {
        imageView.setImageDrawable(
            AppCompatResources.getDrawable(
                imageView.context,
                it
            )
        )
    }
}


@BindingAdapter(value = ["bindTextColor"])
fun bindTextColor(textView: TextView, colorStr: String?) {
    colorStr?.also {
        // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything it cannot parse. A null string keeps the current
        // color.
        textView.setTextColor(Color.parseColor(it))
    }
}

@BindingAdapter(
    value = ["android:onBindClick", "interval"],
    requireAll = false
)
fun bindClickInterval(view: QMUIRoundButton, callBack: (() -> Unit)?, interval: Int? = null) {
    // A null callback removes the click listener; other clicks within the interval (500 ms by
    // default) of the last accepted one are dropped.
    view.setOnClickListener(callBack?.let { ClickThrottleListener(callBack = it, interval = interval) })
}

@BindingAdapter(
    value = ["isShow", "showAnim", "hideAnim", "duration"],
    requireAll = false
)
fun bindShow(view: View, showHide: Boolean, showAnim: Animation? = null, hideAnim: Animation? = null, duration: Long? = null) {
    // Visibility is changed first, then the animation for the new state runs. A non-null duration
    // is written into the passed Animation object itself, so it stays changed wherever that object
    // is reused.
    view.applyVisibility(showHide, View.GONE)
    (if (showHide) showAnim else hideAnim)?.let { anim ->
        duration?.let { anim.duration = it }
        view.startAnimation(anim)
    }
}

/**
 * The invisible argument chooses GONE or INVISIBLE for the hidden state; bindShow always passes
 * GONE.
 */
fun View.applyVisibility(show: Boolean, invisible: Int = View.GONE) {
    visibility = if (show) View.VISIBLE else invisible
}

@BindingAdapter(value = ["android:onClick", "interval"], requireAll = false)
fun View.bindOnClick(listener: View.OnClickListener?, interval: Int? = null) {
    // Because this adapter binds android:onClick, layouts using that attribute get throttling too.
    // A null listener removes the click listener.
    setOnClickListener(listener?.let { ThrottledViewClickListener(listener, interval) })
}
