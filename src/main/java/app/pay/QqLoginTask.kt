/*
 * Logs in with QQ through the server API and reports the result through the callback. The request
 * goes out under a temporary Authorization header. On success, the user and token are saved to
 * AuthTokenStore, the header switches to the new token, new users trigger a register event and the
 * login type is remembered. Any Exception is logged and reported as a failure with code 10000. The
 * finally block puts back the saved token while the temporary value is still in the header.
 */
package app.pay

import android.app.Application
import ad.manager.DesUtil
import ad.manager.ErrorReporter
import app.log2.LogRouter
import net.RequestHeaders
import auth.AuthTokenStore
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent
import device.DeviceIdUtil

class QqLoginTask(
    private val qqLoginBean: QqLoginInfoBean,
    private val application: Application,
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
) {
    suspend fun run() {
        try {
            // 登录请求使用临时Token
            RequestHeaders.headers["Authorization"] = "Basic YXBwOmFwcA=="
            val request =
                LoginReq(
                    access_token = qqLoginBean.access_token,
                    channel_name = AhzyLib.getChannelName(application),
                    deviceId = ErrorReporter.base64Encode2(DeviceIdUtil.getDeviceId(application)),
                    openid = qqLoginBean.openid,
                    password = ((application as AppVersionSource).getPacketSha()).let(DesUtil::desEncrypt),
                    type = "QQ",
                    unionid = qqLoginBean.unionid,
                    version_code = (application as AppVersionSource).getVersionCode(),
                    wechat_name = qqLoginBean.nickname.orEmpty(),
                    wechat_pic = qqLoginBean.figureurl_qq.orEmpty(),
                    appId = qqLoginBean.appId,
                )
            val api = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            val res =
                api.login(
                    request,
                    request.loginId!!
                ) ?: throw Exception("no user manage proxy")
            // 登录成功后记录用户信息和Token信息
            val user = res.user_info!!
            // 构造本地的token缓存信息
            val authToken = AuthTokenInfo.copyFromLoginResp(res)
            user.loginType.postValue("QQ")
            AuthTokenStore.save(application, user, authToken)

            // 更新Header使用的Token
            RequestHeaders.headers["Authorization"] = authToken.finalToken()
            if (AuthTokenStore.isNewUser(application)) {
                AhzyLib.uploadRegisterEvent("QQ")
            }
            AhzyLib.saveLastLoginType(LoginType.QQ)
            callback(true, user, null, null)
        } catch (e: Exception) {
            LogRouter.broadcaster.logException(e, "login fail")
            AhzyLib.logError("qq_login", e)
            callback(false, null, 10000, e.message)
        } finally {
            // Header仍为临时Token时，恢复为本地保存的Token
            if (RequestHeaders.headers["Authorization"] == "Basic YXBwOmFwcA==") {
                val authToken =
                    AuthTokenStore.getAuthTokenInfo(application)
                // With no saved token, the header is removed rather than left on the temporary
                // value.
                authToken?.finalToken()?.let { RequestHeaders.headers["Authorization"] = it } ?: RequestHeaders.headers.remove("Authorization")
            }
        }
    }
}
