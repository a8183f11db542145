package ui.login

import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel

public class LoginSuccessCallback(
    public val viewModel: WeChatLoginViewModel,
): (Boolean, User?, Int?, String?) -> Unit {

    public override fun invoke(
        p1: Boolean,
        p2: User?,
        p3: Int?,
        p4: String?,
    ): Unit { viewModel.reset()
        // The view model is reset before the result is forwarded; a null loginCallback drops the
        // result.
        viewModel.loginCallback?.invoke(p1, p2, p3, p4) }
}
