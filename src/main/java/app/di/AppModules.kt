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
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.module

object AppModules {
    /** Koin's root scope (ScopeRegistry's own qualifier is internal). */
    private val ROOT_SCOPE = StringQualifier("_root_")

    /**
     * Factories receive a scope and parameters; none of these three read the parameters.
     */
    val networkModule = module {
        single(AhzyApi::class, MainApiFactory)                   //主站接口
        single(DynamicApi::class, RequestApiFactory)
        single(Moshi::class, MoshiFactory)
    }

    /**
     * Every entry goes through viewModel, so each is also passed to markAsViewModel.
     */
    val viewModelModule = module {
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
    @OptIn(KoinInternalApi::class)
    private fun Module.single(type: KClass<*>, definition: (Scope, ParametersHolder) -> Any) {
        // Differs from viewModel only in the kind and the missing markAsViewModel call.
        indexPrimaryType(SingleInstanceFactory(BeanDefinition(ROOT_SCOPE, type, null, definition, Kind.Singleton)))
    }

    // Registers a definition of kind 2 (new instance per request) and flags it as a view model.
    @OptIn(KoinInternalApi::class)
    private fun Module.viewModel(type: KClass<*>, definition: (Scope, ParametersHolder) -> Any) {
        val factory = FactoryInstanceFactory(BeanDefinition(ROOT_SCOPE, type, null, definition, Kind.Factory))
        indexPrimaryType(factory)
        // Applied after indexPrimaryType, to the same definition just registered.
        KoinDefinition(this, factory).markAsViewModel()
    }
}
