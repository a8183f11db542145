/*
 * Builds a WeChatLoginViewModel per request from the Application and a Bundle the caller passes as
 * a parameter.
 */
package app.di

import android.app.Application
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.os.Bundle
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel

object WeChatLoginViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Callers must supply a Bundle in the parameters; resolution fails without one.
        val bundle: Bundle = params.get()
        return WeChatLoginViewModel(scope.get<Application>(), bundle)
    }
}
