/*
 * Binds a WeChat account (openid, nickname, avatar and access token) to the current user through
 * the bind-account API and reports the outcome through a four-argument callback. run sends the
 * request from buildRequest; on an HTTP failure it recovers only for two status codes, each
 * followed by one retry. For 401 it clears the login state and logs in again by device number when
 * allowed. For 424 it refreshes the stored token. On status 0 the current user takes the WeChat
 * profile and is saved; any other status or exception ends in a failure callback with an error
 * code.
 */
package app.pay

import ad.manager.DesUtil
import app.log2.LogRouter
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import android.app.Application
import auth.AuthTokenStore
import com.welsalia.common.data.bean.BindAccountReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi

internal class BindWeChatAction(
    private val app: Application,
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
    private val api: AhzyApi,
    private val token: WxTokenBean,
    private val userInfo: WxUserInfoBean,
) {

    /**
     * Each retry calls this again, so every attempt rebuilds the request from the same token and
     * profile; a null nickname or avatar is sent as an empty string.
     */
    private fun buildRequest(): BindAccountReq {
        val paramsProvider = KoinJavaComponent.get<Application>(
            Application::class.java,
        ) as AppVersionSource
        paramsProvider.getPacketSha()
        return BindAccountReq(
            token.openid,
            "WECHAT",
            userInfo.nickname.orEmpty(),
            userInfo.headimgurl.orEmpty(),
            DesUtil.desEncrypt("67V5n8Y6VVni3k7R1gTYRVi1U2X5Zk"),
            token.access_token,
        )
    }

    suspend fun run() {
        try {
            val result = runCatching { api.bindAccount(buildRequest()) }
            // The lambda runs only on failure and must return a response or throw; anything it
            // throws falls through to the outer catch.
            val resp = result.getOrElse { e ->
                when ((e as? HttpException)?.code()) {
                    // 401: clear the login state, log in again by the last login type, then retry
                    401 -> {
                        val application = KoinJavaComponent.get<Application>(Application::class.java)
                        AhzyLib.clearLoginState(application)
                        when (AhzyLib.getLastLoginType()) {
                            LoginType.DEVICE_NUM -> {
                                // If visitor re-login is disabled, the original 401 is rethrown
                                // without any retry.
                                if (!AhzyLib.config.allowVisitorReLogin) throw e
                                var loggedIn = false
                                AhzyLib.deviceNumLogin { ok, _, _ -> loggedIn = ok }
                                // loggedIn is read as soon as deviceNumLogin returns, so the retry
                                // happens only if the callback has reported success by then.
                                if (!loggedIn) throw e
                                api.bindAccount(buildRequest())
                            }

                            LoginType.UNKNOWN -> {
                                if (!AhzyLib.config.allowVisitorReLogin) {
                                    // With an unknown login type and visitor re-login disabled,
                                    // the WeChat login screen is opened and the bind still fails
                                    // with the 401.
                                    WeChatLoginActivity.start(application)
                                    throw e
                                }
                                var loggedIn = false
                                AhzyLib.deviceNumLogin { ok, _, _ -> loggedIn = ok }
                                if (!loggedIn) throw e
                                api.bindAccount(buildRequest())
                            }

                            else -> {
                                // Any other last login type sends the user to the WeChat login
                                // screen instead of retrying.
                                WeChatLoginActivity.start(application)
                                throw e
                            }
                        }
                    }

                    // 424: refresh the token, then retry
                    424 -> {
                        val application = KoinJavaComponent.get<Application>(Application::class.java)
                        // Without stored auth token info there is no refresh token to use, so the
                        // 424 is rethrown.
                        val bind = AuthTokenStore.getAuthTokenInfo(application) ?: throw e
                        val loginInfo = AhzyLib.refreshToken(application, bind.refresh_token)
                        if (loginInfo == null) throw e
                        // A failure on this retry is rethrown as it is and is not retried again.
                        return@getOrElse runCatching { api.bindAccount(buildRequest()) }.getOrThrow()
                    }

                    else -> throw e
                }
            }
            // Any non-zero status is treated as the account already being bound elsewhere; for
            // example, status 1 gives callback(false, null, 10005, the fixed message).
            if (resp.status == 0) {
                val user =
                    AhzyLib.getCurrentUser(app)!!.apply {
                        nickName = userInfo.nickname.orEmpty()
                        avatarUrl = userInfo.headimgurl.orEmpty()
                        loginType.postValue("WECHAT")
                        AuthTokenStore.save(app, this, null)
                    }
                callback.invoke(
                    true,
                    user,
                    null,
                    null
                )
            } else {
                callback.invoke(
                    false,
                    null,
                    10005,
                    "该微信账号已被使用"
                )
            }
        } catch (e: Exception) {
            // Rethrown HTTP errors also end here; each is reported with code 10000 and the
            // exception message.
            LogRouter.e(e, "login fail")
            AhzyLib.logError("wechat_login", e)
            callback.invoke(
                false,
                null,
                10000,
                e.message
            )
        }

    }
}
