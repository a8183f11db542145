package app.di

import app.network.DynamicApi
import com.welsalia.base.ktx.markAsViewModel
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.accountsetting.AccountSettingViewModel
import com.welsalia.common.module.mine.feedback.FeedbackViewModel
import com.welsalia.common.module.mine.vip.service.complaint.AhzyVipServiceComplaintViewModel
import com.welsalia.common.module.web.WebPageViewModel
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel
import com.welsalia.common.net.AhzyApi
import kotlin.reflect.KClass

object AppModules {
    /**
     * Factories receive a scope and parameters; none of these three read the parameters.
     */
    val networkModule = e2.a_2.i {
        single(AhzyApi::class, MainApiFactory)                   //主站接口
        single(DynamicApi::class, RequestApiFactory)
        single(l8.h0_2::class, MoshiFactory)
    }

    /**
     * Every entry goes through viewModel, so each is also passed to markAsViewModel.
     */
    val viewModelModule = e2.a_2.i {
        viewModel(AhzyViewModel::class, BaseViewModelFactory)

        viewModel(FeedbackViewModel::class, FeedbackViewModelFactory)                                           //反馈
        viewModel(AhzyVipServiceComplaintViewModel::class, ComplaintViewModelFactory)                        //反馈投诉

        viewModel(WebPageViewModel::class, WebPageViewModelFactory)
        // Only this factory reads its parameters, taking a Bundle from them.
        viewModel(WeChatLoginViewModel::class, WeChatLoginViewModelFactory)
        viewModel(AccountSettingViewModel::class, AccountSettingViewModelFactory)
        viewModel(AhzyMineViewModel::class, MineViewModelFactory)                                   //我的

    }

    // Registers a definition of kind 1 (single instance) in the module.
    private fun nd.a_2.single(type: KClass<*>, definition: (rd.c_2, od.a_2) -> Any) {
        val options = a(false)
        // Differs from viewModel only in kind 1 and the missing markAsViewModel call.
        ab.l_2.g(d, jd.a_2(a, type, definition, 1, options))
    }

    // Registers a definition of kind 2 (new instance per request) and flags it as a view model.
    private fun nd.a_2.viewModel(type: KClass<*>, definition: (rd.c_2, od.a_2) -> Any) {
        val options = a(false)
        val beanDefinition = jd.a_2(a, type, definition, 2, options)
        ab.l_2.g(d, beanDefinition)
        // Applied after ab.l_2.g, to the same definition object just registered.
        markAsViewModel(beanDefinition)
    }
}
