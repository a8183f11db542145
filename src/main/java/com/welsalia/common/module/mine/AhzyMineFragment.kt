package com.welsalia.common.module.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.coroutine.Coroutine
import com.qmuiteam.qmui.widget.QMUITopBar
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.arch.inflateBinding
import kotlinx.coroutines.CoroutineScope

/**
 * The maker's Mine page: inflates VB, keeps the user header fresh (on start, on every return and
 * after the login page answers), shows the version in the row [provideTopMenu] gives, and opens
 * the membership page through [onMember].
 */
abstract class AhzyMineFragment<VB : ViewBinding, VM : AhzyMineViewModel> : Fragment() {

    lateinit var mViewBinding: VB

    /** The page draws its own header; no top bar. */
    var mTopBar: QMUITopBar? = null

    abstract fun getViewModel(): VM

    /** The text view of the version row. */
    abstract fun provideTopMenu(): TextView

    /** Opens the membership page. */
    abstract fun onMember()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(javaClass, inflater)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val version = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        provideTopMenu().text = "v$version"
        getViewModel().hasNewVersion.observe(viewLifecycleOwner) { if (it == true) provideTopMenu().text = "有新版本" }
        getViewModel().checkNewVersion()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        getViewModel().initData()
    }

    /** Not a member: go to the membership page. */
    open fun onNotVip() = onMember()

    fun navigateBack() = requireActivity().onBackPressedDispatcher.onBackPressed()

    fun launch(block: suspend CoroutineScope.() -> Unit): Coroutine<Unit> = (getViewModel() as BaseViewModel).launch(block = block)
}
