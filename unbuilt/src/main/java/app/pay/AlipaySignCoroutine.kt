package app.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import auth.AuthTokenStore
import com.welsalia.common.data.bean.ApplyAlipaySignResp
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import di.ServiceLocator
import http.HttpStatusException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.log2.LogRouter
import network.ApiException

class AlipaySignCoroutine(
    private val activity: Activity,
    private val callback: (Boolean, Long?, Int?, String?) -> Unit,
    private val application: Application,
    private val recordId: Long,
    private val price: Double,
    private val total: Double,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val api = ServiceLocator.inject(AhzyApi::class.java).value

            suspend fun requestSign(): ApplyAlipaySignResp {
                val channel = AhzyLib.getChannelName(application)
                (application as AppConfigProvider).appKey()
                return api.applyAlipaySign(
                    PayOrderReq(channel, null, recordId, null, price, null, "YOUR_APP_KEY", total)
                )
            }

            val resp = runCatching { requestSign() }.getOrElse { failure ->
                if ((failure as? HttpStatusException)?.code == 401) {
                    // not logged in: clear the session and log in again according to the last login type
                    val app: Application = ServiceLocator.get(Application::class.java, null, null)
                    AhzyLib.clearAuthToken(app)
                    when (AhzyLib.getLoginType()) {
                        LoginType.WECHAT, LoginType.PHONE, LoginType.ACCOUNT -> {
                            WeChatLoginActivity.start(app)
                            throw failure
                        }
                        LoginType.DEVICE -> {
                            if (!AhzyLib.config.autoRelogin) {
                                throw failure
                            }
                            val loggedIn = Ref.BooleanRef()
                            AhzyLib.runLogin(DeviceLoginCoroutine(loggedIn))
                            if (!loggedIn.element) {
                                throw failure
                            }
                            requestSign()
                        }
                        LoginType.VISITOR -> {
                            if (!AhzyLib.config.autoRelogin) {
                                WeChatLoginActivity.start(app)
                                throw failure
                            }
                            val loggedIn = Ref.BooleanRef()
                            AhzyLib.runLogin(VisitorLoginCoroutine(loggedIn))
                            if (!loggedIn.element) {
                                throw failure
                            }
                            requestSign()
                        }
                    }
                } else if ((failure as? HttpStatusException)?.code == 424) {
                    // token expired: refresh it and retry once
                    val app: Application = ServiceLocator.get(Application::class.java, null, null)
                    val info: AuthTokenInfo? = AuthTokenStore.read(app)
                    val retried = if (info == null) {
                        null
                    } else {
                        val refreshed = AhzyLib.refreshToken(app, info.refresh_token)
                        if (refreshed == null) null else requestSign()
                    }
                    retried ?: throw failure
                } else {
                    throw failure
                }
            }

            val uri = Uri.parse(resp.sign)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            activity.startActivity(intent)
            callback(true, resp.recordId, null, null)
        } catch (e: Exception) {
            LogRouter.instance.error(e, "apply alipay sign error")
            AhzyLib.logError("alipay_sign", e)
            if (e is ApiException) callback(false, null, 10000, e.response?.msg)
            else callback(false, null, 10000, e.message)
        }
    }
}
