package wechat

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The WeChat SDK state (app id, secret, IWXAPI) and the callbacks of the running sign-in or pay.
 * WeChat's answers come back here through wxapi.WXEntryActivity / WXPayEntryActivity: a sign-in
 * code goes on to AccessTokenTask, a pay answer to [payCallback].
 */
object WechatUtil : IWXAPIEventHandler {
    var appid: String = ""
    var secret: String = ""
    var api: IWXAPI? = null

    var loginCallback: ((Pair<WxTokenBean, WxUserInfoBean>, String) -> Unit)? = null
    var loginErrorCallback: ((Int, Throwable) -> Unit)? = null
    var payCallback: ((Boolean, Int?, Throwable?) -> Unit)? = null

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        resp ?: return
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                val code = (resp as SendAuth.Resp).code
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && code != null) {
                    MainScope().launch { AccessTokenTask(code).invoke() }
                } else {
                    loginErrorCallback?.invoke(resp.errCode, Throwable("wechat auth fail: ${resp.errStr ?: resp.errCode}"))
                }
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                val ok = resp.errCode == BaseResp.ErrCode.ERR_OK
                payCallback?.invoke(ok, resp.errCode, if (ok) null else Throwable("wechat pay fail: ${resp.errStr ?: resp.errCode}"))
            }
        }
    }
}
