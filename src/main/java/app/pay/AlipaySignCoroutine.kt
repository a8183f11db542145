/*
 * Requests an Alipay signing string for a record and opens it with an ACTION_VIEW intent from the
 * given activity. It reports the outcome through a four-argument callback. invoke builds the order
 * request in a local requestSign function. On an HTTP 401 or 424 it tries to restore the session,
 * then calls requestSign once more. Any exception ends in a false callback with code 10000, after
 * being logged and reported.
 */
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
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.log2.LogRouter
import api.ApiException

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend lambda over
 * a CoroutineScope is expected; the scope argument is never read.
 */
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
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)

            // Each call rebuilds the request, so a retry reads the channel and app id again. The
            // cast requires the Application to implement AppVersionSource; otherwise the
            // ClassCastException ends in the outer catch with code 10000.
            suspend fun requestSign(): ApplyAlipaySignResp {
                val channel = AhzyLib.getChannelName(application)
                val appId = (application as AppVersionSource).getAppId()
                return api.applyAlipaySign(
                    PayOrderReq(channel, null, recordId, null, price, null, appId, total)
                )
            }

            // Only codes 401 and 424 get a retry, and only one. If the retried requestSign fails,
            // it propagates straight to the outer catch.
            val resp = runCatching { requestSign() }.getOrElse { failure ->
                if ((failure as? HttpException)?.code() == 401) {
                    // not logged in: clear the session and log in again according to the last login type
                    val app: Application = KoinJavaComponent.get<Application>(Application::class.java)
                    AhzyLib.clearLoginState(app)
                    when (AhzyLib.getLastLoginType()) {
                        LoginType.WECHAT, LoginType.QQ, LoginType.ACCOUNT -> {
                            WeChatLoginActivity.start(app)
                            throw failure
                        }
                        LoginType.DEVICE_NUM -> {
                            if (!AhzyLib.config.allowVisitorReLogin) {
                                throw failure
                            }
                            // The flag is read as soon as deviceNumLogin returns. If it is still
                            // false, the original 401 is rethrown.
                            val loggedIn = Ref.BooleanRef()
                            AhzyLib.deviceNumLogin(AuthFlagSetter(loggedIn))
                            if (!loggedIn.element) {
                                throw failure
                            }
                            requestSign()
                        }
                        // This differs from DEVICE_NUM only in opening the WeChat login screen
                        // when visitor re-login is disallowed.
                        LoginType.UNKNOWN -> {
                            if (!AhzyLib.config.allowVisitorReLogin) {
                                WeChatLoginActivity.start(app)
                                throw failure
                            }
                            val loggedIn = Ref.BooleanRef()
                            AhzyLib.deviceNumLogin(AuthFlagSetter(loggedIn))
                            if (!loggedIn.element) {
                                throw failure
                            }
                            requestSign()
                        }
                    }
                } else if ((failure as? HttpException)?.code() == 424) {
                    // token expired: refresh it and retry once
                    val app: Application = KoinJavaComponent.get<Application>(Application::class.java)
                    val info: AuthTokenInfo? = AuthTokenStore.getAuthTokenInfo(app)
                    val retried = if (info == null) {
                        null
                    } else {
                        val refreshed = AhzyLib.refreshToken(app, info.refresh_token)
                        // If no token info is stored or the refresh returns null, retried stays
                        // null and the original 424 is rethrown.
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
            // Success is reported once the intent is started, not when payment completes.
            callback(true, resp.recordId, null, null)
        } catch (e: Exception) {
            LogRouter.error(e, "apply alipay sign error")
            AhzyLib.logError("alipay_sign", e)
            // An ApiException passes the server's msg, which may be null.
            if (e is ApiException) callback(false, null, 10000, e.response?.msg)
            else callback(false, null, 10000, e.message)
        }
    }
}
