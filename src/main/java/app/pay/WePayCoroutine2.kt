/*
 * Creates a WeChat Pay order for one goods item, then passes the returned signature fields to the
 * registered WeChat pay plugin. If the first order request fails with HTTP 401 or 424, it tries to
 * recover by re-login or token refresh and retries once. The plugin reports back through
 * WePayResultCallback. On success, that callback launches a WePayCoroutine on the app scope's main
 * dispatcher, passing the order details and the caller's callback. Exceptions caught in run reach
 * the callback as false with code 10000, and a missing plugin gives code 10001.
 */
package app.pay

import android.app.Application
import auth.AuthTokenStore
import kotlinx.coroutines.Dispatchers
import coroutine.ScopeProvider
import api.ApiException
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.SignMap
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import timber.log.Timber

/**
 * The callback receives a success flag, an optional code and an optional message. autoRenew is
 * sent as the order's isRenew and may be null.
 */
class WePayCoroutine2(
    private val application: Application,
    private val goodsId: Long,
    private val user: User,
    private val amount: Double,
    private val autoRenew: Boolean?,
    private val callback: (Boolean, Int?, String?) -> Unit
) {
    /**
     * The outcome is not returned; it is reported only through callback, here or later from
     * WePayResultCallback.
     */
    suspend fun run(scope: CoroutineScope) {
        try {
            val api = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            val channel = AhzyLib.getChannelName(application)

            val payOrderReq = PayOrderReq(
                channelName = channel,
                goodsId = goodsId,
                packetId = user.packetId,
                amount = amount,
                isRenew = autoRenew
            )

            // 第一次请求失败时，仅针对认证失效（401 / 424）尝试恢复后重试
            val response = try {
                // The try is an expression, so a successful retry in any recovery branch becomes
                // response just like a first-time success.
                api.createWePayOrder(payOrderReq)
            } catch (firstException: Throwable) {
                // A failure that is not an HttpException gives a null code, which falls to the
                // else branch and is rethrown.
                val httpFirst = firstException as? HttpException
                when (httpFirst?.code()) {
                    401 -> {
                        val app = KoinJavaComponent.get<Application>(Application::class.java)
                        // Login state is cleared on every 401, before the recovery path is chosen
                        // by the last login type.
                        AhzyLib.clearLoginState(app)

                        when (AhzyLib.getLastLoginType()) {
                            LoginType.WECHAT,
                            LoginType.QQ,
                            LoginType.ACCOUNT -> {
                                // Interactive login types cannot be renewed silently, so the login
                                // screen is opened and this order still fails.
                                WeChatLoginActivity.start(app)
                                throw firstException
                            }

                            LoginType.DEVICE_NUM -> {
                                if (!AhzyLib.config.allowVisitorReLogin) throw firstException

                                var ok = false
                                // ok is read as soon as deviceNumLogin returns. If the login
                                // reports its result later, ok is still false and the original
                                // exception is thrown.
                                AhzyLib.deviceNumLogin { success, _, _ -> ok = success }

                                if (!ok) throw firstException
                                // A failure of this retry goes straight to the outer catch; there
                                // is no second retry.
                                api.createWePayOrder(payOrderReq)
                            }

                            // Same as DEVICE_NUM, except that when visitor re-login is not allowed
                            // the login screen is also opened.
                            LoginType.UNKNOWN -> {
                                if (!AhzyLib.config.allowVisitorReLogin) {
                                    WeChatLoginActivity.start(app)
                                    throw firstException
                                }

                                var ok = false
                                AhzyLib.deviceNumLogin { success, _, _ -> ok = success }

                                if (!ok) throw firstException
                                api.createWePayOrder(payOrderReq)
                            }
                        }
                    }

                    424 -> {
                        val app = KoinJavaComponent.get<Application>(Application::class.java)
                        // Recovery needs a stored token; without one the original 424 error is
                        // rethrown.
                        val token = AuthTokenStore.getAuthTokenInfo(app) ?: throw firstException
                        // A null result from refreshToken counts as a failed refresh.
                        AhzyLib.refreshToken(app, token.refresh_token)
                            ?: throw firstException
                        api.createWePayOrder(payOrderReq) ?: throw firstException
                    }

                    else -> {
                        // 非 401 / 424：不重试，直接抛出
                        throw firstException
                    }
                }
            }

            val signMap = response.signMap
            val outTradeNo = response.outTradeNo

            // Without a registered plugin, no payment is started and the caller gets code 10001.
            val config = AhzyLib.weChatLoginPayPlugin
            if (config != null) {
                config.pay(
                    WxPayBean(
                        signMap.appid,
                        signMap.partnerid,
                        signMap.prepayid,
                        signMap.nonceStr,
                        signMap.timeStamp,
                        signMap.`package`,
                        signMap.sign
                    ),
                    WePayResultCallback(
                        callback = callback,
                        api = api,
                        signMap = signMap,
                        amount = amount,
                        outTradeNo = outTradeNo,
                        goodsId = goodsId,
                        application = application,
                    )
                )
            } else {
                callback.invoke(false, 10001, "please register wechat plugin first!!!")
            }
        } catch (e: Exception) {
            Timber.e(e, "wepay error")
            AhzyLib.logError("wepay", e)
            // A server-provided message from ApiException is preferred over the exception's own
            // message.
            val msg = (e as? ApiException)?.response?.msg
            if (msg != null) {
                callback.invoke(false, 10000, msg)
            } else {
                callback.invoke(false, 10000, e.message)
            }
        }
    }

    /**
     * Implements Function3, so the plugin can call it as a plain function with success, code and
     * throwable.
     */
    class WePayResultCallback(
        private val callback: (Boolean, Int?, String?) -> Unit,
        private val api: AhzyApi,
        private val signMap: SignMap,
        private val amount: Double,
        private val outTradeNo: String,
        private val goodsId: Long,
        private val application: Application,
    ) : Function3<Boolean, @ParameterName(name = "code") Int?, Throwable?, Unit> {
        override fun invoke(success: Boolean, code: Int?, throwable: Throwable?) {
            Timber.d("pay, success: $success, throwable: $throwable")
            if (success) {
                // Launched on the app scope rather than the run scope, so the follow-up is not
                // tied to the caller's coroutine. The plugin's code is handed on.
                ScopeProvider.appScope().launch(Dispatchers.Main) {
                    val coroutine = WePayCoroutine(
                        api,
                        signMap,
                        amount,
                        outTradeNo,
                        goodsId,
                        application,
                        callback,
                        code
                    )
                    coroutine()
                }
            } else {
                AhzyLib.logError("wepay", throwable)
                // throwable may be null, in which case the message passed on is null too.
                callback.invoke(false, code, throwable?.message)
            }
        }
    }
}
