package app.di

import android.app.Application
import android.os.Bundle
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel

object WeChatLoginViewModelFactory : (rd.c_2, od.a_2) -> Any {
    override fun invoke(scope: rd.c_2, params: od.a_2): Any {
        // Bundle is taken from params rather than the scope, unlike the Application.
        val bundle: Bundle = params.a(Bundle::class)
        return WeChatLoginViewModel(scope.c(null, Application::class, null), bundle)
    }
}
