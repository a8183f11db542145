/*
 * Exchanges a WeChat authorization code for an access token. It sends appid, secret, grant_type
 * and code as query parameters to the sns/oauth2/access_token endpoint and decodes the JSON body
 * into WxTokenBean with Moshi. Network, empty-body and parse failures are caught by runCatching,
 * logged, and reported to WechatUtil.loginErrorCallback with code 10000 on the main thread. A
 * decoded token whose expires_in isn't 7200 is treated as an error response, and a valid one hands
 * off to GetUserInfo.
 */
package wechat

import app.log2.LogRouter
import com.welsalia.common.data.bean.WxTokenBean
import com.squareup.moshi.Moshi
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.DynamicApi

//获取token
class AccessTokenTask(private val code: String) {
    suspend operator fun invoke() {
        val params = mutableMapOf<String, String>().apply {
            put("appid", WechatUtil.appid)
            put("secret", WechatUtil.secret)
            put("grant_type", "authorization_code")
            put("code", code)
        }
        val moshi = KoinJavaComponent.get<Moshi>(Moshi::class.java)
        val outcome = runCatching {
            val dynamicApi = KoinJavaComponent.get<DynamicApi>(DynamicApi::class.java)
            val headers = mutableMapOf<String, String>()
            val query = mutableMapOf<String, String>()
            params.forEach {
                query[it.key] = it.value
            }
            val response = dynamicApi.getWithQuery(
                "https://api.weixin.qq.com/sns/oauth2/access_token?",
                query,
                headers,
            )
            val successJson = response.body().run {
                val body =
                    this ?: throw Throwable("httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null")
                body.string()
            }
            // The !! turns a null decode result into a failure as well.
            moshi.adapter(WxTokenBean::class.java).fromJson(successJson)!!
        }
        // At most one of result and exceptionOrNull is non-null, so exactly one branch runs.
        val result = outcome.getOrNull()
        if (result != null) {
            LogRouter.broadcaster.logInfo("get access token :$result")
            // Only an expires_in of exactly 7200 counts as success; an error body without
            // expires_in gives null, which is not 7200, so it is reported as an error.
            if (result.expires_in?.toInt() != 7200) {
                LogRouter.broadcaster.logDebug("get access token failed: 错误码:${result.errcode} ${result.errmsg}")
                LogRouter.broadcaster.logDebug("https://developers.weixin.qq.com/doc/oplatform/Return_codes/Return_code_descriptions_new.html")
                withContext(Dispatchers.Main) {
                    // A non-numeric or missing errcode falls back to 10000.
                    WechatUtil.loginErrorCallback?.invoke(
                        result.errcode?.toIntOrNull() ?: 10000,
                        Throwable("err_msg:${result.errmsg}")
                    )
                }
            } else {
                LogRouter.broadcaster.logInfo("get access token success")
                // The launch is not awaited, so invoke returns before the user-info request
                // finishes.
                MainScope().launch {
                    val getUserInfo = GetUserInfo(result)
                    getUserInfo.invoke()
                }
            }
        }
        outcome.exceptionOrNull()?.let {
            LogRouter.broadcaster.logException(it, "get access token failed")
            withContext(Dispatchers.Main) {
                WechatUtil.loginErrorCallback?.invoke(10000, it)
            }
        }
    }
}
