package com.norbetro.wnlcx.wxapi

import android.app.Activity
import android.os.Bundle
import wechat.WechatUtil

/**
 * WeChat SDK callback entry. Passes the intent to WechatUtil, then closes without UI.
 */
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatUtil.also { it.api?.handleIntent(intent, it) }
        finish()
    }
}
