/*
 * Base dialog that inflates its data binding from the subclass type and hands setup to setupViews.
 * Its frameless dialog cannot be cancelled and ignores outside touches, with key events passed to
 * DialogKeyListener. It is also a main-thread coroutine scope that is cancelled when the fragment
 * detaches.
 */
package com.norbetro.wnlcx.module.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.dialog.DialogKeyListener
import com.welsalia.base.arch.inflateBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * 基础对话框
 */
abstract class MYBaseDialogFragment<VB : ViewDataBinding> : DialogFragment(),
    CoroutineScope {

    companion object {
        const val INITIAL_STATE = 0
    }

    /** 视图绑定 */
    lateinit var mViewBinding: VB

    /**
     * Coroutines launched on this fragment run here. After onDetach cancels it, later launches
     * from the same instance never start.
     */
    private val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = inflateBinding(javaClass, inflater)
        // Runs after mViewBinding is assigned and before the root is returned, so subclasses may
        // use the binding here.
        setupViews()
        return mViewBinding.root
    }

    /**
     * 初始化视图
     */
    abstract fun setupViews()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            window!!.setBackgroundDrawable(null)
            window!!.decorView.background = null
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(DialogKeyListener(this@MYBaseDialogFragment))
        }
    }

    override fun onDetach() {
        super.onDetach()
        cancel()
    }
}
