package com.norbetro.wnlcx.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView that shows its characters top to bottom, one per line (the hour page's title).
 */
class TextVertical @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text?.toList()?.joinToString("\n"), type)
    }
}
