/*
 * Short-toast helpers: the Fragment extension goes through ToastKtx to showToast with the
 * fragment's context, and requireContext throws if the fragment is not attached.
 */
package com.welsalia.base.ktx

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastKtx {
    fun toast(fragment: Fragment, text: CharSequence) = showToast(fragment.requireContext(), text)
}

fun Fragment.toast(text: CharSequence) = ToastKtx.toast(this, text)

fun showToast(context: Context, text: CharSequence) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
