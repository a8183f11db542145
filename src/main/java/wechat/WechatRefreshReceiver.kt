package wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** WeChat asks registered apps to register again (ACTION_REFRESH_WXAPP). */
class WechatRefreshReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        WechatUtil.api?.registerApp(WechatUtil.appid)
    }
}
