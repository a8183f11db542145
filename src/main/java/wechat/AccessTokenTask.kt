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
        val apiService = KoinJavaComponent.get<Moshi>(Moshi::class.java)
        val outcome = runCatching {
            val response = KoinJavaComponent.get<DynamicApi>(DynamicApi::class.java)
            val extra = mutableMapOf<String, String>()
            val temp = mutableMapOf<String, String>()
            params.forEach {
                temp[it.key] = it.value
            }
            val contentType = response.getWithQuery(
                "https://api.weixin.qq.com/sns/oauth2/access_token?",
                temp,
                extra,
            )
            val successJson = contentType.body().run {
                val body =
                    this ?: throw Throwable("httpCode: ${contentType.code()}, httpMessage: ${contentType.message()}, response body is null")
                body.string()
            }
            apiService.adapter(WxTokenBean::class.java).fromJson(successJson)!!
        }
        val result = outcome.getOrNull()
        if (result != null) {
            LogRouter.broadcaster.logInfo("get access token :$result")
            if (result.expires_in?.toInt() != 7200) {
                LogRouter.broadcaster.logDebug("get access token failed: 错误码:${result.errcode} ${result.errmsg}")
                LogRouter.broadcaster.logDebug("https://developers.weixin.qq.com/doc/oplatform/Return_codes/Return_code_descriptions_new.html")
                withContext(Dispatchers.Main) {
                    WechatUtil.loginErrorCallback?.invoke(
                        result.errcode?.toIntOrNull() ?: 10000,
                        Throwable("err_msg:${result.errmsg}")
                    )
                }
            } else {
                LogRouter.broadcaster.logInfo("get access token success")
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
