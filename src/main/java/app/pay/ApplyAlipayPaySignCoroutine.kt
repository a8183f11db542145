/*
 * Creates an Alipay order on the server, runs the payment through alipayPay, then asks the server
 * whether the order was paid. Every outcome goes to the applyAlipayPayResult callback. If order
 * creation fails with HTTP 401 or 424, the code tries to recover by logging in again or refreshing
 * the token, then retries once. Any exception that escapes a step ends in the outer catch, which
 * reports failure code 10000.
 */
package app.pay

import android.app.Activity
import android.app.Application
import auth.AuthTokenStore
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import api.ApiException
import retrofit2.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import app.log2.LogRouter
import java.util.regex.Pattern

suspend fun applyAlipayPaySign(
    application: Application,
    goodInfo: GoodInfo,
    applyAlipayPayResult: (isSuccess: Boolean?, errorCode: Int?, message: String?) -> Unit,
    context: Activity
) {
    try {
        val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)

        // This is a local function so each retry builds a fresh request. If the application does
        // not implement AppVersionSource, the cast throws and the failure is reported through the
        // catch block.
        fun buildReq(): PayOrderReq {
            val vipResourceCode = AhzyLib.getChannelName(application)
            val productId = goodInfo.getId()
            val price = goodInfo.getRealPrice()
            val appId = (application as AppVersionSource).getAppId()
            val originPrice = goodInfo.getDiscountPrice()
            return PayOrderReq(
                vipResourceCode,
                null,
                productId,
                null,
                price,
                null,
                appId,
                originPrice,
            )
        }

        // A failure thrown inside recoverCatching becomes the result, and getOrThrow rethrows it
        // into the outer catch. Any other HTTP code or exception type fails at once.
        val order = runCatching {
            api.createAlipayOrder(buildReq())
        }.recoverCatching { throwable ->
            if (throwable is HttpException && throwable.code() == 401) {
                val applicationService: Application = KoinJavaComponent.get<Application>(Application::class.java)
                AhzyLib.clearLoginState(applicationService)
                // After a 401 the login state is cleared first. Account, QQ and WeChat users are
                // sent to the login screen and the order fails.
                when (AhzyLib.getLastLoginType()) {
                    LoginType.ACCOUNT,
                    LoginType.QQ,
                    LoginType.WECHAT -> {
                        WeChatLoginActivity.start(applicationService)
                        throw throwable
                    }

                    LoginType.DEVICE_NUM -> {
                        if (AhzyLib.config.allowVisitorReLogin) {
                            // Log in again silently, then retry the order once
                            var loginSucceeded = false
                            // The retry happens only if the callback has set loginSucceeded by the
                            // time deviceNumLogin returns. Otherwise the original 401 is rethrown.
                            AhzyLib.deviceNumLogin { ok, _, _ -> loginSucceeded = ok }
                            if (loginSucceeded) api.createAlipayOrder(buildReq()) else throw throwable
                        } else throw throwable
                    }

                    // An unknown login type gets a visitor re-login when that is allowed, and the
                    // login screen otherwise.
                    LoginType.UNKNOWN -> {
                        if (AhzyLib.config.allowVisitorReLogin) {
                            var loginSucceeded = false
                            AhzyLib.deviceNumLogin { ok, _, _ -> loginSucceeded = ok }
                            if (loginSucceeded) api.createAlipayOrder(buildReq()) else throw throwable
                        } else {
                            WeChatLoginActivity.start(applicationService)
                            throw throwable
                        }
                    }
                }
            } else if (throwable is HttpException && throwable.code() == 424) {
                val applicationService: Application = KoinJavaComponent.get<Application>(Application::class.java)
                // With no stored token, or a null refresh result, the original 424 error is
                // rethrown. A refreshed token leads to one retry of the order.
                val tokenInfo =
                    AuthTokenStore.getAuthTokenInfo(applicationService) ?: throw throwable
                AhzyLib.refreshToken(applicationService, tokenInfo.refresh_token)
                    ?.let { api.createAlipayOrder(buildReq()) }
                    ?: throw throwable
            } else {
                throw throwable
            }
        }.getOrThrow()

        // The order body is URL-encoded; pull out_trade_no from it
        val matcher = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22").matcher(order.body)
        // A body without out_trade_no cannot be checked for payment, so it fails here with this
        // message.
        if (!matcher.find()) {
            throw Exception("out_trade_no not find")
        }
        val outTradeNo = matcher.group(1)
        // The plugin call runs on the IO dispatcher.
        val (success, errorInfo) = withContext(Dispatchers.IO) {
            alipayPay(context, order)
        }
        if (!success) {
            AhzyLib.logError("alipay", Throwable(errorInfo?.second))
            // The plugin's own code and message are passed on, for example 10001 when no plugin is
            // registered.
            applyAlipayPayResult(false, errorInfo?.first, errorInfo?.second)
            return
        }

        delay(500L)

        // A missing user throws here and is reported as 10000.
        val user = AhzyLib.getCurrentUser(application)!!
        val paid = api.queryPayResult(user.getPacketId().toString(), outTradeNo!!)
        if (!paid) {
            // The server saying the order is unpaid is reported as code 10000 with a null message.
            applyAlipayPayResult(false, 10000, null)
            return
        }
        val discountPrice = goodInfo.getDiscountPrice() ?: 0.0
        // Converts the price to cents, for example 12.99 gives 1299. Rounding handles values like
        // 1298.9999, and a null price gives 0.
        AhzyLib.uploadPayEvent(Math.round(discountPrice * 100).toInt())
        AhzyLib.reportPayResult(outTradeNo, goodInfo.getId().toString(), "\u652f\u4ed8\u5b9d")
        AhzyLib.queryUserInfo(application)
        applyAlipayPayResult(true, null, null)
    } catch (throwable: Exception) {
        LogRouter.error(throwable, "apply alipay sign error")
        AhzyLib.logError("alipay_sign", throwable)
        val apiException = throwable as? ApiException
        if (apiException != null) {
            // ApiException failures report the server's message, and other exceptions report their
            // own message.
            applyAlipayPayResult(false, 10000, apiException.response?.msg)
        } else {
            applyAlipayPayResult(false, 10000, throwable.message)
        }
    }
}
