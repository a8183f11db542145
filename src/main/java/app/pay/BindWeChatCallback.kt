/*
 * Turns the result of a WeChat authorization into a bind attempt. When authorization succeeds with
 * both the token and the user info, it launches BindWeChatAction on the application coroutine
 * scope. Otherwise it logs the error and passes the failure on with the incoming code and message.
 */
package app.pay

import coroutine.ScopeProvider
import android.app.Application
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.launch

internal class BindWeChatCallback(
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val app: Application,
    private val api: AhzyApi,
) : (Boolean, Pair<WxTokenBean?, WxUserInfoBean?>?, Int?, Throwable?) -> Unit {
    override operator fun invoke(
        success: Boolean,
        item: Pair<WxTokenBean?, WxUserInfoBean?>?,
        code: Int?,
        throwable: Throwable?
    ) {
        val tokenBean = item?.first
        val userInfoBean = item?.second
        // A success that lacks either half of the pair still takes the failure branch.
        if (success && tokenBean != null && userInfoBean != null) {
            // launch returns at once, so the callback fires later from the coroutine.
            ScopeProvider.appScope().launch {
                BindWeChatAction(app, callback, api, tokenBean, userInfoBean).run()
            }
        } else {
            AhzyLib.logError("wechat_login", throwable)
            callback.invoke(false, null, code, throwable?.message)
        }
    }
}
