/*
 * Binds a QQ account to the signed-in user and reports the outcome through a callback of success
 * flag, user, error code and message. The first bind attempt is wrapped in runCatching so that an
 * HTTP 401 or 424 can lead to a re-login or token refresh before one more bindRequest call. Any
 * exception thrown along the way, including from that retry, ends in the outer catch. On status
 * zero the current user takes the QQ nickname and avatar and is saved before the callback fires.
 */
package app.pay

import android.app.Activity
import android.app.Application
import auth.AuthTokenStore
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.BindAccountResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import ad.manager.DesUtil
import retrofit2.HttpException
import org.koin.java.KoinJavaComponent
import app.log2.LogRouter

internal suspend fun bindQqCoroutine(
    activity: Activity,
    callback: (Boolean, User?, Int?, String?) -> Unit,
    api: AhzyApi,
    bean: QqLoginInfoBean,
) {
    try {
        val resultCatching = runCatching {
            bindRequest(api, bean)
        }
        // Exactly one of throwable and bindResp is non-null. A 401 or 424 retries the bind
        // once; any other error is rethrown.
        val throwable = resultCatching.exceptionOrNull()
        val bindResp = resultCatching.getOrNull()

        // result holds the BindAccountResp from whichever path did not throw; every branch either
        // yields one or throws into the outer catch.
        val result = if (throwable is HttpException && throwable.code() == 401) {
            // 401：登录状态失效，按上次的登录方式处理后重新绑定
            val application = KoinJavaComponent.get<Application>(Application::class.java)
            AhzyLib.clearLoginState(application)
            // Account, WeChat or QQ logins open the WeChat login screen and fail, while
            // device-number and unknown logins retry without a screen only when
            // allowVisitorReLogin is set.
            when (AhzyLib.getLastLoginType()) {
                LoginType.ACCOUNT, LoginType.WECHAT, LoginType.QQ -> {
                    // 最后一次登陆是微信或者支付宝 | 明确关闭了自动登陆；需要跳转登录界面
                    WeChatLoginActivity.start(application)
                    throw throwable
                }

                LoginType.DEVICE_NUM -> {
                    if (AhzyLib.config.allowVisitorReLogin) {
                        var loginSuccess = false
                        // The bind is retried only if loginSuccess is already true when
                        // deviceNumLogin returns.
                        AhzyLib.deviceNumLogin { ok, _, _ -> loginSuccess = ok }
                        if (!loginSuccess) throw throwable
                        bindRequest(api, bean)
                    } else throw throwable
                }

                LoginType.UNKNOWN -> {
                    if (AhzyLib.config.allowVisitorReLogin) {
                        var loginSuccess = false
                        AhzyLib.deviceNumLogin { ok, _, _ -> loginSuccess = ok }
                        if (!loginSuccess) throw throwable
                        bindRequest(api, bean)
                    } else {
                        WeChatLoginActivity.start(application)
                        throw throwable
                    }
                }

            }
        } else if (throwable is HttpException && throwable.code() == 424) {
            // 424：用本地保存的 refresh_token 刷新后重新绑定，刷新失败则抛出原异常
            val application = KoinJavaComponent.get<Application>(Application::class.java)
            val authTokenInfo = AuthTokenStore.getAuthTokenInfo(
                application
            ) ?: throw throwable
            // A null refresh result also rethrows the original 424 error instead of retrying.
            AhzyLib.refreshToken(application, authTokenInfo.refresh_token) ?: throw throwable
            bindRequest(api, bean)
        } else if (throwable != null) {
            throw throwable
        } else bindResp!!

        // Any non-zero status is reported as the QQ account already being in use, with code 10005.
        if (result.status == 0) {
            val ahzyUser = AhzyLib.getCurrentUser(activity)
            // A null current user throws here and is reported through the catch as code 10000.
            ahzyUser!!.setNickName(bean.nickname ?: "")
            ahzyUser.setAvatarUrl(bean.figureurl_qq ?: "")
            ahzyUser.loginType.postValue("QQ")
            AuthTokenStore.save(activity, ahzyUser, null)
            callback(true, ahzyUser, null, null)
        } else {
            callback(false, null, 10005, "该QQ账号已被使用")
        }
    } catch (e: Exception) {
        LogRouter.e(e, "login fail")
        AhzyLib.logError("qq_login", e)
        callback(false, null, 10000, e.message)
    }

}

/**
 * Each call sends a fresh bind request tagged "QQ", with a missing nickname or avatar sent as an
 * empty string and the package SHA encrypted by DesUtil.
 */
private suspend fun bindRequest(
    api: AhzyApi,
    bean: QqLoginInfoBean
): BindAccountResp {
    // A null openid, or an Application that is not an AppVersionSource, throws here.
    return api.bindAccount(
        BindAccountReq(
            bean.openid!!, "QQ",
            bean.nickname ?: "",
            bean.figureurl_qq ?: "",
            DesUtil.desEncrypt(
                (KoinJavaComponent.get<Application>(Application::class.java) as AppVersionSource).getPacketSha()
            ),
            access_token = bean.access_token,
            appId = bean.appId
        )
    )
}
