package com.welsalia.base.ktx

import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastKtx {
    fun toast(fragment: Fragment, text: CharSequence) {
        Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.toast(text: CharSequence) = ToastKtx.toast(this, text)
