package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base fragment: inflates the binding named by VB; subclasses set it up in onActivityCreated.
 */
abstract class BaseVMFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    abstract val viewModel: VM

    lateinit var mViewBinding: VB

    val binding: VB get() = mViewBinding

    open fun isAdEnabled(): Boolean = false

    /** Leaves this page, as the back key does. */
    @Suppress("DEPRECATION")
    fun navigateBack() = requireActivity().onBackPressed()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(javaClass, inflater)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return mViewBinding.root
    }
}
