package app.pay

import android.app.Activity
import android.app.Application
import auth.AuthTokenStore
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import errors.ApiException
import http.HttpStatusException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import locator.ServiceLocator
import app.log2.LogRouter
import java.util.regex.Pattern

suspend fun applyAlipayPaySign(
    application: Application,
    goodInfo: GoodInfo,
    applyAlipayPayResult: (isSuccess: Boolean?, errorCode: Int?, message: String?) -> Unit,
    context: Activity
) {
    try {
        val api = ServiceLocator.inject(AhzyApi::class.java).value

        // Rebuilt on every call, so the single retry after re-login or token refresh sends a fresh
        // request.
        fun buildReq(): PayOrderReq {
            val vipResourceCode = CommonLib.getChannelName(application)
            val productId = goodInfo.getId()
            val price = goodInfo.getRealPrice()
            val appId = (application as AppParamsProvider).getAppId()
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

        val order = runCatching {
            api.createAlipayOrder(buildReq())
        }.recoverCatching { throwable ->
            if (throwable is HttpStatusException && throwable.code == 401) {
                val applicationService: Application = ServiceLocator.get(Application::class.java, null, null)
                CommonLib.clearLoginState(applicationService)
                when (CommonLib.getLastLoginType()) {
                    LoginType.ACC,
                    LoginType.PHONE,
                    LoginType.WX -> {
                        WeChatLoginActivity.start(applicationService)
                        throw throwable
                    }

                    LoginType.GUI -> {
                        if (CommonLib.config.autoReLogin) {
                            // Log in again silently, then retry the order once
                            var loginSucceeded = false
                            // The retry happens only if autoLogin has already called back with
                            // true by the time it returns.
                            CommonLib.autoLogin { loginSucceeded = it }
                            if (loginSucceeded) api.createAlipayOrder(buildReq()) else throw throwable
                        } else throw throwable
                    }

                    LoginType.THIRD -> {
                        if (CommonLib.config.autoReLogin) {
                            var loginSucceeded = false
                            CommonLib.autoLogin { loginSucceeded = it }
                            if (loginSucceeded) api.createAlipayOrder(buildReq()) else throw throwable
                        } else {
                            WeChatLoginActivity.start(applicationService)
                            throw throwable
                        }
                    }
                }
            } else if (throwable is HttpStatusException && throwable.code == 424) {
                val applicationService: Application = ServiceLocator.get(Application::class.java, null, null)
                val tokenInfo =
                    AuthTokenStore.load(applicationService) ?: throw throwable
                CommonLib.refreshToken(applicationService, tokenInfo.getRefresh_token())
                    ?.let { api.createAlipayOrder(buildReq()) }
                    ?: throw throwable
            } else {
                throw throwable
            }
        }.getOrThrow()

        // The order body is URL-encoded; pull out_trade_no from it
        val matcher = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22").matcher(order.getBody())
        if (!matcher.find()) {
            throw Throwable("out_trade_no not find")
        }
        // %22, %3A and %2C are the encoded quote, colon and comma, and the lazy group stops at the
        // first encoded quote-comma, so a body holding out_trade_no%22%3A%22ABC%22%2C%22 gives
        // ABC.
        val outTradeNo = matcher.group(1)
        val (success, errorInfo) = withContext(Dispatchers.IO) {
            alipayPay(context, order)
        }
        if (!success) {
            CommonLib.logError("alipay", Throwable(errorInfo?.second))
            applyAlipayPayResult(false, errorInfo?.first, errorInfo?.second)
            return
        }

        delay(500L)

        val user = CommonLib.getUser(application)!!
        val paid = api.queryOrderPaid(user.getPacketId().toString(), outTradeNo!!)
        // An unconfirmed order is reported as failure 10000 with no message and is not queried
        // again.
        if (!paid) {
            applyAlipayPayResult(false, 10000, null)
            return
        }
        // Rounding turns the price into hundredths: 19.9 * 100 is 1989.9999999999998, which rounds
        // to 1990. A null discount price reports 0.
        val discountPrice = goodInfo.getDiscountPrice() ?: 0.0
        CommonLib.reportPayAmount(Math.round(discountPrice * 100).toInt())
        CommonLib.recordPayOrder(outTradeNo, goodInfo.getId().toString(), "\u652f\u4ed8\u5b9d")
        CommonLib.syncUser(application)
        applyAlipayPayResult(true, null, null)
    } catch (throwable: Exception) {
        LogRouter.error(throwable, "apply alipay sign error")
        CommonLib.logError("alipay_sign", throwable)
        val apiException = throwable as? ApiException
        if (apiException != null) {
            applyAlipayPayResult(false, 10000, apiException.response?.getMsg())
        } else {
            applyAlipayPayResult(false, 10000, throwable.message)
        }
    }
}
