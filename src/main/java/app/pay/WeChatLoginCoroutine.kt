/*
 * Exchanges a WeChat token and profile for a backend login through AhzyApi.login, then saves the
 * returned user and auth token and points the shared Authorization header at that token. The
 * request goes out under a fixed Basic value written into the shared RequestHeaders map. The
 * finally block restores the stored token, or removes the header, whenever that Basic value is
 * still there. Every outcome ends in exactly one callback call, and failures carry code 10000.
 */
package app.pay

import android.app.Application
import auth.AuthTokenStore
import ad.manager.ErrorReporter
import ad.manager.DesUtil
import device.DeviceIdUtil
import app.log2.LogRouter
import net.RequestHeaders
import org.koin.java.KoinJavaComponent
import com.welsalia.common.data.bean.AuthTokenInfo
import com.welsalia.common.data.bean.LoginReq
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.net.AhzyApi

class WeChatLoginCoroutine(
    private val tokenBean: WxTokenBean,
    private val app: Application,
    private val userInfoBean: WxUserInfoBean,
    private val callback: (Boolean, User?, Int?, String?) -> Unit,
) {

    suspend operator fun invoke() {
        try {
            // This overwrites any user token already in the shared map. If login stops before the
            // token switch below, the finally block undoes it.
            RequestHeaders.headers["Authorization"] = "Basic YXBwOmFwcA=="

            val token = tokenBean.access_token
            val channel = AhzyLib.getChannelName(app)
            val deviceId = ErrorReporter.base64Encode2(DeviceIdUtil.getDeviceId(app))
            val wechatUserId = tokenBean.openid
            (app as AppVersionSource).getPacketSha()
            val wechatPrivateKey = DesUtil.desEncrypt("67M7v8R2ZFip9h1W9sEIDZe6M6S9Bg")
            val wechatUnionId = tokenBean.unionid
            val version = (app as AppVersionSource).getVersionCode()
            val nickname = userInfoBean.nickname ?: ""
            val avatarUrl = userInfoBean.headimgurl ?: ""
            val loginReq = LoginReq(
                token, channel,
                deviceId, wechatUserId,
                wechatPrivateKey, "WECHAT",
                wechatUnionId, version,
                nickname, avatarUrl
            )
            val api = KoinJavaComponent.inject<AhzyApi>(AhzyApi::class.java).value
            // A null response is turned into an exception so it takes the same failure path. The
            // non-null assertions on loginId and on user_info below also throw, and end as code
            // 10000.
            val loginResp = (api.login(loginReq, loginReq.loginId!!)) ?: throw Exception("no user manage proxy")
            val user = loginResp.user_info!!
            val authTokenInfo = AuthTokenInfo.copyFromLoginResp(loginResp)
            user.loginType.postValue("WECHAT")
            AuthTokenStore.save(app, user, authTokenInfo)
            // Once this runs, the header no longer equals the Basic value, so the finally block
            // leaves it alone.
            RequestHeaders.headers["Authorization"] = authTokenInfo.finalToken()
            if (AuthTokenStore.isNewUser(app)) {
                AhzyLib.uploadRegisterEvent("WECHAT")
            }
            AhzyLib.saveLastLoginType(LoginType.WECHAT)
            callback.invoke(true, user, null, null)
        } catch (e: Exception) {
            LogRouter.e(e, "login fail")
            AhzyLib.logError("wechat_login", e)
            callback.invoke(false, null, 10000, e.message)
        } finally {
            // Put the stored token back if the basic header is still in place
            if (RequestHeaders.headers["Authorization"].equals("Basic YXBwOmFwcA=="))
                AuthTokenStore.getAuthTokenInfo(app)?.finalToken()?.let { RequestHeaders.headers["Authorization"] = it } ?: RequestHeaders.headers.remove("Authorization")
        }
    }

}
