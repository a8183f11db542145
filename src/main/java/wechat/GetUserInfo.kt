/*
 * Runs the request, the body read and the Moshi parse inside one runCatching, then switches to the
 * main dispatcher to call either the success or the error callback of WechatUtil.
 */
package wechat

import app.log2.LogRouter
import app.network.DynamicApi
import com.squareup.moshi.Moshi
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/** Asks WeChat for the signed-in user's profile (sns/userinfo), then hands token and profile to WechatUtil.loginCallback. */
class GetUserInfo(private val token: WxTokenBean) {
    suspend operator fun invoke() {
        // Any failure here, whether a thrown request, the null-body Throwable or a null parse
        // hitting !!, becomes the failure value instead of escaping.
        val outcome = runCatching {
            val response = KoinJavaComponent.get<DynamicApi>(DynamicApi::class.java).getWithQuery(
                "https://api.weixin.qq.com/sns/userinfo",
                mapOf("access_token" to token.access_token.orEmpty(), "openid" to token.openid.orEmpty()),
                emptyMap(),
            )
            val json = response.body()?.string()
                ?: throw Throwable("httpCode: ${response.code()}, httpMessage: ${response.message()}, response body is null")
            KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(WxUserInfoBean::class.java).fromJson(json)!!
        }
        withContext(Dispatchers.Main) {
            outcome.onSuccess { WechatUtil.loginCallback?.invoke(Pair(token, it), "") }
                .onFailure {
                    LogRouter.e(it, "get user info failed")
                    // Every failure reports code 10000, whatever its cause; success passes an
                    // empty string as the second argument.
                    WechatUtil.loginErrorCallback?.invoke(10000, it)
                }
        }
    }
}
