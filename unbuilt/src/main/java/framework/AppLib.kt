package framework

import alipay.AliPayPlugin
import app.advertising.StoreAdvertisingPlugin
import app.searchad.SearchAdDisplayer
import qqlogin.TencentLoginSession
import wechat.WechatApi

/** Registry of the framework's plugins (store advertising, WeChat, QQ, AliPay) and the search ad. */
object AppLib {
    var storeAdEventApi: StoreAdvertisingPlugin? = null
    var weChatLoginPayPlugin: WechatApi? = null
    var payEventRecorder: TencentLoginSession? = null
    var aliPayPlugin: AliPayPlugin? = null
    var searchAdDisplayer: SearchAdDisplayer? = null

    /** Keeps the displayer for the search ad; [showNow] shows it at once. */
    fun loadSearchAd(displayer: SearchAdDisplayer, showNow: Boolean) {
        searchAdDisplayer = displayer
        if (showNow) displayer.show()
    }
}
