/*
 * DialogFragment built through chained setters or bindDialog, and shown with show(activity).
 * onCreateView inflates resId as a data-binding layout, or wraps a plain layout's root in a
 * ViewBinding. onViewCreated passes that binding and the dialog to the bind block. onStart sizes
 * the window from screen ratios, places it by gravity, applies outside-touch cancelling and clears
 * the window background.
 */
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

/**
 * A dialog over one layout: its binding (or, for a plain layout, its root view) is handed to the
 * bind block once the view exists. Width and height are ratios of the screen; 0 wraps the content.
 */
open class CommonBindDialog<VB : ViewBinding> : DialogFragment() {
    /**
     * Must name a layout before the view is created, since onCreateView inflates it with no check.
     */
    private var resId = 0
    private var widthRatio = 0f
    private var heightRatio = 0f
    /**
     * Controls only touches outside the dialog; setCancel sets isCancelable, which also covers the
     * back key.
     */
    private var outCancel = true
    private var gravity = Gravity.CENTER
    private var bindView: ((VB, Dialog) -> Unit)? = null

    fun setResId(id: Int) = apply { resId = id }
    fun setWidthRatio(ratio: Float) = apply { widthRatio = ratio }
    fun setHeightRatio(ratio: Float) = apply { heightRatio = ratio }
    fun setOutCancel(cancel: Boolean) = apply { outCancel = cancel }
    fun setCancel(cancel: Boolean) = apply { isCancelable = cancel }
    fun setGravity(value: Int) = apply { gravity = value }
    fun setBindView(block: (VB, Dialog) -> Unit) = apply { bindView = block }

    /**
     * The fragment tag joins the class name and resId, so dialogs of one class with different
     * layouts get different tags.
     */
    fun show(activity: FragmentActivity) = apply { show(activity.supportFragmentManager, javaClass.name + resId) }

    private var binding: ViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DataBindingUtil.inflate returns null for a layout without data-binding markup, so such a
        // layout is inflated plainly and its root is wrapped in a ViewBinding.
        val bound = DataBindingUtil.inflate<ViewDataBinding>(inflater, resId, container, false)
            ?: inflater.inflate(resId, container, false).let { root -> ViewBinding { root } }
        binding = bound
        return bound.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        bindView?.invoke(binding as VB, requireDialog())
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(outCancel)
        val metrics = resources.displayMetrics
        // Example: widthRatio 0.8 on a 1080 px wide screen gives 864 px; a ratio of 0 or less
        // wraps the content.
        dialog.window?.setLayout(
            if (widthRatio > 0) (metrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (heightRatio > 0) (metrics.heightPixels * heightRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        dialog.window?.setGravity(gravity)
        // the layout draws its own background
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}

/** Builds a [CommonBindDialog] configured by [config]. */
fun <VB : ViewBinding> bindDialog(config: CommonBindDialog<VB>.() -> Unit) = CommonBindDialog<VB>().apply(config)
