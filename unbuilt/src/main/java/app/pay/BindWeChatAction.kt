package app.pay

import ad.manager.DesUtil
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

    private fun buildRequest(): BindAccountReq {
        val paramsProvider = bb.b_2.b(
            Application::class.java,
            null,
            null,
        ) as IAhzyParamsProvider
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
            val resp = result.getOrElse { e ->
                when ((e as? vd.k_2)?.n) {
                    // 401: clear the login state, log in again by the last login type, then retry
                    401 -> {
                        val application = bb.b_2.b(Application::class.java, null, null) as Application
                        AhzyLib.clearLoginState(application)
                        when (AhzyLib.getLastLoginType()) {
                            LoginType.TOURIST -> {
                                if (!AhzyLib.config.autoLogin) throw e
                                var loggedIn = false
                                AhzyLib.runLogin { loggedIn = it }
                                if (!loggedIn) throw e
                                api.bindAccount(buildRequest())
                            }

                            LoginType.ONE_KEY -> {
                                if (!AhzyLib.config.autoLogin) {
                                    WeChatLoginActivity.start(application)
                                    throw e
                                }
                                var loggedIn = false
                                AhzyLib.runLogin { loggedIn = it }
                                if (!loggedIn) throw e
                                api.bindAccount(buildRequest())
                            }

                            else -> {
                                WeChatLoginActivity.start(application)
                                throw e
                            }
                        }
                    }

                    // 424: refresh the token, then retry
                    424 -> {
                        val application = bb.b_2.b(Application::class.java, null, null) as Application
                        val bind = AuthTokenStore.getTokenInfo(application) ?: throw e
                        val loginInfo = AhzyLib.refreshToken(application, bind.refresh_token)
                        if (loginInfo == null) throw e
                        return@getOrElse runCatching { api.bindAccount(buildRequest()) }.getOrThrow()
                    }

                    else -> throw e
                }
            }
            if (resp.status == 0) {
                val user =
                    AhzyLib.getCurrentUser(app)!!.apply {
                        nickName = userInfo.nickname.orEmpty()
                        avatarUrl = userInfo.headimgurl.orEmpty()
                        loginType.postValue("WECHAT")
                        AuthTokenStore.saveUser(app, this, null)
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
            xd.a_2.a.f(e, "login fail")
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
