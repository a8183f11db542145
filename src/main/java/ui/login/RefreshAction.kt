/*
 * No-argument action that only calls reset on the given WeChat login view model.
 */
package ui.login

import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel

public class RefreshAction(
    public val viewModel: WeChatLoginViewModel,
): () -> Unit {

    public override fun invoke(): Unit { viewModel.reset() }
}
