/*
 * Serves as the QQ authorization callback and turns its result into either an account bind or an
 * immediate error report to the caller's callback.
 */
package app.pay

import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import android.app.Activity
import com.welsalia.common.net.AhzyApi
import coroutine.ScopeProvider
import kotlinx.coroutines.launch

/**
 * qq 登陆回调
 *
 * 授权成功后在协程中绑定 QQ 账号，失败时直接回调错误
 */
class QqLoginCallback(
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val activity: Activity,
    private val api: AhzyApi,
) : (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit {
    override fun invoke(
        success: Boolean, bean: QqLoginInfoBean?, code: Int?, throwable: Throwable?
    ) {
        // A success flag with a null bean takes the error branch, passing on the given code and
        // the throwable's message.
        if (success && bean!=null) {
            ScopeProvider.appScope().launch(block = {
                bindQqCoroutine(activity, callback, api, bean)
            })
        } else {
            AhzyLib.logError("qq_login", throwable)
            callback.invoke(false, null, code, throwable?.message)
        }
    }

}
