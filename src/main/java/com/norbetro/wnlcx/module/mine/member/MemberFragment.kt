/*
 * Builds the member purchase page on top of AhzyVipFragment. The goods list is a grid-spaced
 * RecyclerView whose CommonAdapter also binds the shared agreementChecked flag to every item. Item
 * selection and payment route through listener and callback objects that hold this fragment.
 * startPurchase picks one of three payment paths from the chosen goods. Back presses either return
 * to the main screen, show a retention dialog, or fall through to default handling.
 */
package com.norbetro.wnlcx.module.mine.member

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.module.mine.vip.AhzyVipFragment
import com.welsalia.common.module.mine.vip.AhzyVipViewModel
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import com.norbetro.wnlcx.databinding.FragmentMemberBinding
import com.norbetro.wnlcx.module.main.MainActivity
import com.rainy.dialog.bindDialog
import app.pay.AhzyLib
import app.member.dialog.ConfigMemberDialogAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.DisplayUtils
import statusbar.StatusBarUtils
import vip.VipGoodsSelectListener
import vip.VipPayClickAction
import vip.VipRefreshCallbackFour

class MemberFragment : AhzyVipFragment<FragmentMemberBinding, MemberViewModel>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The fragment arguments are handed to MemberViewModel, which reads the from_guide flag from
     * them.
     */
    private val memberViewModel by viewModel<MemberViewModel> { parametersOf(arguments) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(requireActivity())
        StatusBarUtils.setLightStatusBar(requireActivity())
        mViewBinding.viewModel = getViewModel()
        mViewBinding.page = this
        mViewBinding.lifecycleOwner = this
        mTopBar?.setTitle("")
    }

    override fun initGoodList() {
        val recyclerView = getRecyclerView()
        val variableId = getRenewalScene()
        val layoutId = getLayoutId()
        initRecyclerView(recyclerView)
        val itemClickListener = VipGoodsSelectListener(this)
        // 商品列表额外绑定的数据
        val extraVariables = LinkedHashMap<Int, Any>()
        // Every row receives the same LiveData, so toggling the agreement is visible to all items
        // at once.
        extraVariables[26] = memberViewModel.agreementChecked
        // The layout id is captured in a local before the anonymous adapter is built, so the
        // override returns the fragment's value.
        recyclerView.adapter = object : CommonAdapter<GoodInfoWrap>(
            variableId,
            0,
            460,
            ListHelper.getSimpleItemCallback(),
            itemClickListener,
            extraVariables
        ) {
            override fun getLayoutId(): Int {
                return layoutId
            }
        }
    }

    override fun initRecyclerView(goodRecyclerView: RecyclerView) {
        goodRecyclerView.apply {
            addItemDecoration(
                GridSpacingItemDecoration(DisplayUtils.dp2px(10, requireContext()))
            )
        }
    }

    override fun getRenewalScene(): Int {
        return 33
    }

    override fun getLayoutId(): Int {
        return 2131559123
    }

    override fun getViewModel(): MemberViewModel {
        return memberViewModel
    }

    /**是否静默登录*/
    override fun isSilentLogin() = false

    override fun getRecyclerView(): RecyclerView {
        return mViewBinding.goodRecyclerView
    }

    override fun getProtocolView(): TextView {
        return mViewBinding.protocol
    }

    override fun getProtocolView2(): TextView {
        return mViewBinding.protocol2
    }

    /**
     * Three outcomes: arriving from the guide starts MainActivity and returns false. Otherwise, if
     * member_is_receive is true, the dialog is shown and true is returned. In any other case false
     * is returned.
     */
    override fun onBackPressed(): Boolean {
        val fromGuide = memberViewModel.fromGuide
        if (fromGuide) {
            // 从引导页进入会员页关闭返回至主页
            MainActivity.Navigator.start(this)
            return false
        }

        // 检查是否收取过
        val context = requireContext()
        val sharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // A missing key reads as true, so on a device where the flag was never written the first
        // back press shows the dialog.
        val isReceive = sharedPreferences.getBoolean("member_is_receive", true)

        if (isReceive) {
            bindDialog(
                ConfigMemberDialogAction(
                    this
                )
            ).show(
                requireActivity()
            )
            return true
        }

        return false
    }

    val channelIconMap = mapOf(
        "huawei" to 24992,
        "xiaomi" to 24994,
        "vivo" to 24991,
        "oppo" to 24990,
        "qq" to 24993,
        "baidu" to 48645,
        "test" to 4814,
        "honor" to 14242,
    )
    /**
     * With no goods passed in, it falls back to the renewal offer's goods; if both are null it
     * returns without doing anything.
     */
    override fun startPurchase(goodInfo: GoodInfo?, isAgreeCheck: Boolean?) {
        val isAgreement = memberViewModel.agreementChecked.value

        val info = goodInfo
            ?: memberViewModel.renewalInfo.value?.goodInfo
            ?: return

        // For isAlipayRenewal goods, renewalScene "0" takes the base class's normal-pay helper;
        // any other scene takes the agreement-pay helper.
        if (info.isAlipayRenewal) {
            if (info.renewalScene == "0") {
                AhzyVipFragment.douyinSlideToNormalPay(this)
            } else {
                AhzyVipFragment.douyinSlideToAgreementPay(this)
            }

        } else if(info.memberType == "5") {
            // Member type "5" pays directly through AhzyLib on the current pay channel. The price
            // depends on the agreement state, and a null state counts as unchecked. The loading
            // indicator is shown before the call.
            memberViewModel.showLoading()
            AhzyLib.payByPlatform(
                requireActivity(),
                memberViewModel.payChannel.value!! as PayChannel,
                AhzyVipViewModel.priceOf(info, isAgreement?: false),
                info.name!!,
                isAgreement,
                VipRefreshCallbackFour(this)
            )

        } else {
            // All other goods go through the login activity first, and the pay click action
            // carries the agreement state and goods along.
            AhzyLoginActivity.launch(getLoginObserver(), requireContext(), VipPayClickAction(this, isAgreement, info))
        }
    }
}
