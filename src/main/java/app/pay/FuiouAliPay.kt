/*
 * Places a payment order through AhzyApi for a packet and a price, hands the order to alipayPay on
 * the IO dispatcher, and reports the outcome through resultCallback. When the first order fails
 * with HTTP 401, the login state is cleared and, depending on the last login type, the user is
 * either sent to the login screen or logged in again by device number so the order can be retried
 * once. HTTP 424 refreshes the token and retries the order once. Any other error, or any failed
 * recovery, is thrown inside the try and ends in the catch, which logs it and reports failure.
 */
package app.pay

import android.app.Activity
import android.app.Application
import api.ApiException
import app.log2.LogRouter
import auth.AuthTokenStore
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.PayOrderReq
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity
import com.welsalia.common.net.AhzyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException

class FuiouAliPay(
    private val activity: Activity,
    private val subject: String,
    private val price: Double,
    private val resultCallback: (
        isPaySuccess: Boolean,
        number: Int?,
        msg: String?
    ) -> Unit,

    private val appContext: Application,
    private val packetId: Long,
    private val user: User,
    private val payFlag: Boolean?,

    ) {

    /**
     * The order is paid through the Alipay SDK and its outcome goes to resultCallback; a failed
     * order reports number 10000.
     */
    suspend operator fun invoke() {
        try {
            // The API is fetched from Koin on every call, so it must be registered before payment
            // starts.
            val ahzyApi = KoinJavaComponent.get<AhzyApi>(AhzyApi::class.java)
            val context = appContext
            val user = user
            val payFlag = payFlag
            val packetId = packetId
            val price = price
            // runCatching keeps the first failure as a value, so its HTTP code can be checked
            // before deciding whether to retry.
            val resp = runCatching {
                ahzyApi.payOrder(
                    PayOrderReq(
                        AhzyLib.getChannelName(context),
                        null,
                        packetId,
                        user.packetId,
                        price,
                        isRenew = payFlag
                    )
                )
            }
            // The order to pay: the first answer, or the answer of the one retry below.
            var order = resp.getOrNull()
            val ex1 = resp.exceptionOrNull()
            if (ex1 != null) {
                // The as? cast yields null for anything that is not an HttpException, which makes
                // the comparison false.
                val msg401 = (ex1 as? HttpException)?.code() == 401
                if (msg401) {
                    val app: Application = KoinJavaComponent.get<Application>(Application::class.java)
                    // The login state is cleared before any branch runs, so even the branches that
                    // abort leave the user logged out.
                    AhzyLib.clearLoginState(app)
                    when (AhzyLib.getLastLoginType()) {
                        LoginType.QQ, LoginType.WECHAT, LoginType.ACCOUNT -> {
                            // Account-based logins cannot be renewed here, so the login screen
                            // opens and the throw ends in the catch as a failed payment.
                            WeChatLoginActivity.start(app)
                            throw ex1
                        }

                        LoginType.DEVICE_NUM ->
                            if (AhzyLib.config.allowVisitorReLogin) {
                                var loginSuccess = false
                                // The retry depends on the callback having set loginSuccess by the
                                // time deviceNumLogin returns.
                                AhzyLib.deviceNumLogin { ok, _, _ -> loginSuccess = ok }
                                if (loginSuccess) {
                                    // The retried order is not wrapped in runCatching, so a second
                                    // failure goes straight to the catch.
                                    order = ahzyApi.payOrder(
                                        PayOrderReq(
                                            AhzyLib.getChannelName(context),
                                            null,
                                            packetId,
                                            user.packetId,
                                            price,
                                            isRenew = payFlag
                                        )
                                    )
                                } else {
                                    throw ex1
                                }
                            } else throw ex1

                        // An unknown login type is treated like a device-number login when visitor
                        // relogin is allowed, and otherwise like an account login.
                        LoginType.UNKNOWN ->
                            if (AhzyLib.config.allowVisitorReLogin) {
                                var loginSuccess = false
                                AhzyLib.deviceNumLogin { ok, _, _ -> loginSuccess = ok }
                                if (loginSuccess) {
                                    order = ahzyApi.payOrder(
                                        PayOrderReq(
                                            AhzyLib.getChannelName(context),
                                            null,
                                            packetId,
                                            user.packetId,
                                            price,
                                            isRenew = payFlag
                                        )
                                    )
                                } else {
                                    throw ex1
                                }
                            } else {
                                WeChatLoginActivity.start(app)
                                throw ex1
                            }
                    }
                    // Only a retried order gets here; it is paid like a first one.
                    val (paid, error) = withContext(Dispatchers.IO) { alipayPay(activity, order!!) }
                    // A null error gives a null number and message; otherwise the pair supplies
                    // both.
                    resultCallback(paid, error?.first, error?.second)
                    // Returning here keeps the 424 handling and the final payment below from
                    // running for an order that was already paid.
                    return
                }
                val msg424 = (ex1 as? HttpException)?.code() == 424
                // Errors other than 401 and 424 are not retried.
                if (!msg424) throw ex1
                // 刷新 token 后重新下单
                val app: Application = KoinJavaComponent.get<Application>(Application::class.java)
                // Without a stored token there is nothing to refresh, so the original error is
                // reported.
                val authTokenInfo = AuthTokenStore.getAuthTokenInfo(app) ?: throw ex1
                // The elvis throws the original error both when refreshToken returns null and when
                // the retried payOrder returns null.
                order = AhzyLib.refreshToken(
                    app,
                    refreshToken = authTokenInfo.refresh_token
                )?.let {
                    ahzyApi.payOrder(
                        PayOrderReq(
                            AhzyLib.getChannelName(context),
                            null,
                            packetId,
                            user.packetId,
                            price,
                            isRenew = payFlag
                        )
                    )
                } ?: throw ex1
            }
            // 唤起支付：支付宝 SDK 的结果交给 resultCallback
            val (paid, error) = withContext(Dispatchers.IO) { alipayPay(activity, order!!) }
            // Both the first successful order and a 424 retry are paid here.
            resultCallback(paid, error?.first, error?.second)
        } catch (e: Exception) {
            // The error is logged by both loggers before the caller is told.
            LogRouter.error(e, "alipay error")
            AhzyLib.logError("alipay", e)
            // An ApiException reports the message from its response body, while other exceptions
            // report their own message, which may be null.
            if (e is ApiException) resultCallback(false, 10000, e.response?.msg)
            else resultCallback(false, 10000, e.message)
        }
    }
}
