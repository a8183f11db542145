/*
 * Runs one Alipay purchase as a suspend sequence: it creates a server order, recovers once from a
 * 401 or 424 response by re-login or token refresh, reads out_trade_no from the returned order
 * string, launches the registered Alipay plugin on the IO dispatcher, then asks the server to
 * confirm the payment. Results go to callback as a success flag, an error code and a message, and
 * any Exception raised inside run is caught there and reported with code 10000.
 */
package app.pay

import android.app.Activity
import android.app.Application
import auth.AuthTokenStore
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import app.log2.LogRouter
import api.ApiException
import com.welsalia.common.data.bean.AlipayOrderResp
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * Holds the inputs for a single payment attempt; run must be called from a coroutine because it
 * suspends on the network, the IO dispatcher and a delay.
 */
internal class AliPayCoroutine(
    private val user: User,
    private val amount: Double,
    private val orderId: Long,
    private val application: Application,
    private val callback: (success: Boolean?, errorCode: Int?, errorMessage: String?) -> Unit,
    private val isTest: Boolean?,
    private val activity: Activity
) {
    /**
     * 创建订单，失败时异常放在返回的 Result 中
     */
    private suspend fun createOrder(api: AhzyApi): kotlin.Result<AlipayOrderResp> {
        // Failures are captured rather than thrown so that run can inspect the HTTP status and
        // decide whether to retry.
        return runCatching {
            val channelName = AhzyLib.getChannelName(application)
            val payOrderReq = PayOrderReq(
                channelName,
                null,
                orderId,
                user.packetId,
                amount,
                isRenew = isTest
            )
            api.createAlipayOrder(payOrderReq)
        }
    }
    /**
     * Each failure path is reported through callback instead of being thrown to the caller.
     */
    suspend fun run() {
        try {
            //下单
            val api = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            // This is a var because the 401 and 424 branches replace it with the result of a
            // second order attempt.
            var orderIdRes = createOrder(api)
            val thr = orderIdRes.exceptionOrNull()
            when {
                // A 401 clears the stored login; account-style logins open the WeChat login screen
                // and give up, while device-number and unknown logins may re-login silently when
                // the config allows visitors to do so.
                thr is HttpException && thr.code() == 401 -> {
                    val application = KoinJavaComponent.get<Application>(Application::class.java)
                    AhzyLib.clearLoginState(application)
                    when (AhzyLib.getLastLoginType()) {
                        // 需要重新登录，直接抛出异常
                        LoginType.WECHAT, LoginType.QQ, LoginType.ACCOUNT -> {
                            WeChatLoginActivity.start(application)
                            throw thr
                        }
                        // 游客模式，需要判断是否可以重新登录拿token
                        LoginType.DEVICE_NUM -> {
                            if (!AhzyLib.config.allowVisitorReLogin) throw thr
                            else {
                                //允许游客可以重新登录时，走重新登录逻辑
                                var authFlag = false
                                // The order is retried only if the callback has set the flag to
                                // true by the time this call returns.
                                AhzyLib.deviceNumLogin { ok, _, _ -> authFlag = ok }
                                if (!authFlag) {
                                    throw thr
                                }
                            }
                        }
                        LoginType.UNKNOWN -> {
                            //如果不支持游客重新登录，强制重新登录微信
                            if (!AhzyLib.config.allowVisitorReLogin) {
                                WeChatLoginActivity.start(application)
                                throw  thr
                            } else {
                                var authFlagSecond = false
                                AhzyLib.deviceNumLogin { ok, _, _ -> authFlagSecond = ok }
                                if (!authFlagSecond) {
                                    throw thr
                                }
                            }
                        }
                    }
                    //重新下单，如果失败就抛出异常
                    orderIdRes = createOrder(api)
                }
                // A 424 triggers a token refresh; a missing stored token or a null refresh result
                // rethrows the original error.
                thr is HttpException && thr.code() == 424 -> {
                    // 刷新token后重新下单，拿不到token时抛出原异常
                    val application = KoinJavaComponent.get<Application>(Application::class.java)
                    val authTokenInfo = AuthTokenStore.getAuthTokenInfo(application) ?: throw thr
                    AhzyLib.refreshToken(application, authTokenInfo.refresh_token) ?: throw thr
                    orderIdRes = createOrder(api)
                }
            }
            // This throws the retry's failure, or the first failure when its status was neither
            // 401 nor 424.
            val orderId: AlipayOrderResp = orderIdRes.getOrThrow()
            // Captures, lazily, the out_trade_no value inside the URL-encoded order body, stopping
            // at the first encoded quote followed by a comma.
            val matcher = Pattern.compile("out_trade_no%22%3A%22(.*?)%22%2C%22").matcher(orderId.body)
            val outTradeNo = if (matcher.find()) {
                matcher.group(1)
            } else {
                throw Exception("out_trade_no not find")
            }
            //唤起支付
            val resultPair = withContext(Dispatchers.IO) {
                // With no plugin registered, the result is a failure carrying code 10001.
                AhzyLib.aliPayPlugin?.pay(activity, orderId.body) ?: Pair(
                    false,
                    Pair(
                        10001,
                        "please register alipay plugin first!!!"
                    )
                )
            }
            when (resultPair.first) {
                true -> {
                    //这里稍微等待一下服务的回调
                    delay(500)
                    val result: Boolean
                    result = api.queryPayResult(user.packetId.toString(), outTradeNo)
                    if (result) {
                        // Amount is sent in hundredths, rounded, e.g. 12.5 becomes 1250.
                        AhzyLib.uploadPayEvent(Math.round(amount * 100).toInt())
                        // this.orderId is the constructor value, because the local orderId
                        // declared above shadows it.
                        AhzyLib.reportPayResult(outTradeNo, this.orderId.toString(), "支付宝")
                        AhzyLib.queryUserInfo(application)
                        callback(true, null, null)

                    } else {
                        callback(false, 10000, null)
                    }
                }
                else -> {
                    // The error pair may be null, so the code and message sent to callback can
                    // both be null.
                    val msg = resultPair.second?.second
                    AhzyLib.logError("alipay", Throwable(msg))
                    callback(false, resultPair.second?.first, msg)
                }
            }
        } catch (e: Exception) {
            LogRouter.error(e, "alipay error")
            AhzyLib.logError("alipay", e)
            // An ApiException reports the server response message, while other exceptions report
            // their own message.
            if (e is ApiException) {
                callback(false, 10000, e.response?.msg)
            } else {
                callback(false, 10000, e.message)
            }
        }
    }
}
