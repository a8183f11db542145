package com.welsalia.common.module.mine.vip

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.pay.AhzyLib
import com.qmuiteam.qmui.widget.QMUITopBar
import com.rainy.dialog.CommonBindDialog
import com.welsalia.base.arch.inflateBinding
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import navigation.FragmentContainerActivity
import vip.LoginAgreementSpan
import vip.VipAgreementTextBinder

/**
 * The maker's membership page: the goods list (initGoodList, filled by loadGoodList), the agreement
 * text, sign-in for members who already paid, and the pay result handling. Membership is only
 * what the server says (AhzyLib.isVip / queryUserInfo).
 */
abstract class AhzyVipFragment<VB : ViewBinding, VM : AhzyVipViewModel> : Fragment(), FragmentContainerActivity.BackHandler {

    lateinit var mViewBinding: VB

    /** The page draws its own header; no top bar. */
    var mTopBar: QMUITopBar? = null

    val linkColor: Int = Color.parseColor("#FFC8893D")
    val signLoadingText = MutableLiveData<String>()
    var orderId: Long? = null
    /** The "waiting for the agreement sign" dialog of Alipay agreement pay. */
    val payDialogLazy: Lazy<CommonBindDialog<*>> = lazy { CommonBindDialog<ViewDataBinding>() }

    private val loginResultObserver by lazy { AhzyLoginActivity.LoginResultLauncherLifecycleObserver(requireActivity().activityResultRegistry) }

    abstract fun getViewModel(): VM
    abstract fun initGoodList()
    abstract fun initRecyclerView(goodRecyclerView: RecyclerView)
    /** The BR id each good is bound to. */
    abstract fun getRenewalScene(): Int
    /** The layout of one good. */
    abstract fun getLayoutId(): Int
    abstract fun isSilentLogin(): Boolean
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getProtocolView(): TextView
    abstract fun getProtocolView2(): TextView
    abstract fun startPurchase(goodInfo: GoodInfo?, isAgreeCheck: Boolean?)

    fun viewModel(): VM = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(loginResultObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = inflateBinding(javaClass, inflater)
        (mViewBinding as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGoodList()
        getViewModel().loadGoodListCallback = { success ->
            if (success) {
                @Suppress("UNCHECKED_CAST")
                (getRecyclerView().adapter as? CommonAdapter<GoodInfoWrap>)?.submitList(getViewModel().goodInfoWrapList)
                getViewModel().selectedGood.value = getViewModel().goodInfoData.value
            } else {
                showError("商品加载失败，请稍后再试")
            }
        }
        getViewModel().loadGoodList()
        getViewModel().loadVipAgreement(VipAgreementTextBinder(getProtocolView(), this))
        if (!AhzyLib.isLogin(requireContext())) {
            getProtocolView2().movementMethod = LinkMovementMethod.getInstance()
            getProtocolView2().text = SpannableString("已购买会员？登录").apply {
                setSpan(LoginAgreementSpan(this@AhzyVipFragment), 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun getLoginObserver(): AhzyLoginActivity.LoginResultLauncherLifecycleObserver = loginResultObserver

    fun createLoginObserver(): AhzyLoginActivity.LoginResultLauncherLifecycleObserver = loginResultObserver

    fun showSuccess(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    fun showError(msg: String) = Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    /** Already a member: nothing to buy. */
    open fun onAlreadyVip() {
        showSuccess("您已经是会员了")
    }

    /** The server confirmed the membership: leave the page. */
    open fun onVipConfirmed() {
        showSuccess("会员开通成功")
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /** Asks the server whether the user is a member now. */
    open fun refreshVipStatus() {
        getViewModel().execute { AhzyLib.queryUserInfo(requireContext()) }
            .onSuccess { if (it.mStatus) onVipConfirmed() }
    }

    companion object {
        /** The result of a pay: a member only when the pay path says so (paid and confirmed). */
        fun onPayResult(fragment: AhzyVipFragment<*, *>, isVip: Boolean, status: Int?, message: String?) {
            fragment.getViewModel().hideLoading()
            if (!fragment.isAdded) return
            if (isVip) {
                fragment.refreshVipStatus()
            } else {
                fragment.showError(message ?: "支付失败，请稍后再试")
            }
        }

        /** Alipay renewal good on its normal-pay scene: sign in, then pay once. */
        fun douyinSlideToNormalPay(fragment: AhzyVipFragment<*, *>) = AhzyLoginActivity.launch(
            fragment.getLoginObserver(), fragment.requireContext(),
            vip.VipPurchaseAction(fragment, null)
        )

        /** Alipay renewal good: sign in, then sign the auto-renewal agreement. */
        fun douyinSlideToAgreementPay(fragment: AhzyVipFragment<*, *>) = AhzyLoginActivity.launch(
            fragment.getLoginObserver(), fragment.requireContext(),
            vip.VipPurchaseDialogAction(fragment, null)
        )
    }
}
