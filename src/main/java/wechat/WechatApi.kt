/*
 * Implements WechatService on the WeChat OpenSDK. register builds and registers the shared IWXAPI
 * in WechatUtil, and pay and login send their requests through it. Neither returns a result
 * directly; each stores its callback in WechatUtil (payCallback, or loginCallback and
 * loginErrorCallback) to be called later, for example by AccessTokenTask on failure. register must
 * run first, because both requests report 10002 whenever WechatUtil.api is null or WeChat isn't
 * installed.
 */
package wechat

import android.content.Context
import android.content.IntentFilter
import app.log2.LogRouter
import com.welsalia.common.data.bean.WxPayBean
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import service.WechatService

class WechatApi : WechatService {

    override fun pay(bean: WxPayBean, callback: (Boolean, Int?, Throwable?) -> Unit) {
        // Copies the seven payment fields into a fresh WxPayBean before building the request.
        val wxPayBean = WxPayBean(
            bean.appId,
            bean.partnerId,
            bean.prepayId,
            bean.nonceStr,
            bean.timeStamp,
            bean.packageValue,
            bean.sign
        )
        // Wraps the caller's callback so every payment outcome is logged before it is passed on.
        val callbackWithLog: (Boolean, Int?, Throwable?) -> Unit = { success, code, throwable ->
            LogRouter.broadcaster.logInfo("wePay, success: $success, throwable: $throwable")
            callback(success, code, throwable)
        }
        // Comparing against true covers both a null api and WeChat not being installed.
        if (WechatUtil.api?.isWXAppInstalled != true) {
            callbackWithLog(false, 10002, Throwable("wx is not install"))
            return
        }
        // Only one pay callback is kept, so a new payment replaces any earlier callback still
        // waiting.
        WechatUtil.payCallback = callbackWithLog
        LogRouter.broadcaster.logInfo("发起微信支付")
        val payReq = PayReq()
        payReq.appId = wxPayBean.appId
        payReq.partnerId = wxPayBean.partnerId
        payReq.prepayId = wxPayBean.prepayId
        payReq.packageValue = wxPayBean.packageValue
        payReq.nonceStr = wxPayBean.nonceStr
        payReq.timeStamp = wxPayBean.timeStamp
        payReq.sign = wxPayBean.sign
        WechatUtil.api?.sendReq(payReq)
    }

    /**
     * The inner loginCallback receives the token and user info once the flow succeeds and maps
     * them onto the caller's four-argument callback.
     */
    override fun login(callback: (Boolean, Pair<WxTokenBean, WxUserInfoBean>?, Int?, Throwable?) -> Unit) {
        val loginCallback: (Pair<WxTokenBean, WxUserInfoBean>, String) -> Unit =
            { pair, _ ->
                try {
                    val token = pair.first
                    val userInfo = pair.second
                    // access_token, refresh_token, openid, scope and unionid are asserted
                    // non-null; if any is null, the exception is caught below and reported as
                    // failure code 10000.
                    val tokenBean = WxTokenBean(
                        token.access_token!!,
                        token.errcode,
                        token.errmsg,
                        token.expires_in,
                        token.refresh_token!!,
                        token.openid!!,
                        token.scope!!,
                        token.unionid!!
                    )
                    val userInfoBean = WxUserInfoBean(
                        userInfo.city,
                        userInfo.country,
                        userInfo.headimgurl,
                        userInfo.nickname,
                        userInfo.openid,
                        userInfo.privilege,
                        userInfo.province,
                        userInfo.sex,
                        userInfo.unionid
                    )
                    callback(true, Pair(tokenBean, userInfoBean), null, null)
                } catch (e: Exception) {
                    callback(false, null, 10000, e)
                }
            }
        // Failures reported from elsewhere, such as AccessTokenTask, pass straight through with
        // their own code.
        val loginErrorCallback: (Int, Throwable) -> Unit = { code, throwable ->
            callback(false, null, code, throwable)
        }

        if (WechatUtil.api?.isWXAppInstalled != true) {
            loginErrorCallback(10002, Throwable("wx is not install"))
            return
        }
        val req = SendAuth.Req()
        // The snsapi_userinfo scope requests user-profile access, which GetUserInfo needs after
        // the token is obtained.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        WechatUtil.api?.sendReq(req)
        // The callbacks are stored globally in WechatUtil, so a second login overwrites the first
        // login's callbacks.
        WechatUtil.loginCallback = loginCallback
        WechatUtil.loginErrorCallback = loginErrorCallback
    }

    fun register(context: Context) {
        WechatUtil.secret = "YOUR_WECHAT_APP_SECRET"
        WechatUtil.appid = "YOUR_WECHAT_APP_ID"
        // The third argument, true, enables signature checking, and the appid set above is used
        // both to create the API and to register the app.
        WechatUtil.api = WXAPIFactory.createWXAPI(context, WechatUtil.appid, true).also {
            val registerApp = it?.registerApp(WechatUtil.appid)
            LogRouter.broadcaster.logInfo("register app success:$registerApp")
        }
        // Android 14 (target 34) wants the exported flag for a broadcast from another app (WeChat)
        if (android.os.Build.VERSION.SDK_INT >= 33) context.applicationContext.registerReceiver(
            WechatRefreshReceiver(),
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"),
            Context.RECEIVER_EXPORTED
        ) else context.applicationContext.registerReceiver(
            WechatRefreshReceiver(),
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        )
    }
}
