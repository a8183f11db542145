/*
 * Turns the result of a WeChat authorization into the app's login callback. Only a success that
 * carries both the token bean and the user-info bean starts WeChatLoginCoroutine on the app scope
 * with Dispatchers.IO, which later answers through the same callback.
 */
package app.pay

import android.app.Application
import kotlinx.coroutines.Dispatchers
import coroutine.ScopeProvider
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import kotlinx.coroutines.launch

class WeChatLoginCallback(
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val app: Application
) : (Boolean, Pair<WxTokenBean?, WxUserInfoBean?>?, Int?, Throwable?) -> Unit {

    override fun invoke(
        isSuccess: Boolean,
        content: Pair<WxTokenBean?, WxUserInfoBean?>?,
        errorCode: Int?,
        exception: Throwable?
    ) {
        val tokenBean = content?.first
        val userInfoBean = content?.second
        if (isSuccess && null != tokenBean && null != userInfoBean) {
            ScopeProvider.appScope().launch(Dispatchers.IO) {
                WeChatLoginCoroutine(tokenBean, app, userInfoBean, callback).invoke()
            }
        } else {
            AhzyLib.logError("wechat_login", exception)
            // Any other outcome fails at once, passing through the given error code and exception
            // message, either of which may be null.
            callback.invoke(false, null, errorCode, exception?.message)
        }
    }
}
