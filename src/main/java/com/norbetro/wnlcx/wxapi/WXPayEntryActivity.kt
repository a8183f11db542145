package com.norbetro.wnlcx.wxapi

import android.app.Activity
import android.os.Bundle
import wechat.WechatUtil

/**
 * WeChat pay callback entry. Passes the intent to WechatUtil, then closes without UI.
 */
class WXPayEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatUtil.also { it.api?.handleIntent(intent, it) }
        finish()
    }
}
