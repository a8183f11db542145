/*
 * Login result handler that first resets the WeChat login view model, then passes all four result
 * values unchanged to its loginCallback if one is set.
 */
package ui.login

import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel

public class LoginResultCallback(
    public val viewModel: WeChatLoginViewModel,
): (Boolean, User?, Int?, String?) -> Unit {

    public override fun invoke(
        success: Boolean,
        user: User?,
        errorCode: Int?,
        errorMessage: String?,
    ): Unit { viewModel.reset()
        viewModel.loginCallback?.invoke(success, user, errorCode, errorMessage) }
}
