package com.norbetro.wnlcx.wxapi

import android.app.Activity
import android.os.Bundle
import wechat.WechatHelper

/**
 * WeChat SDK callback entry. Passes the intent to WechatHelper, then closes without UI.
 */
class WXEntryActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WechatHelper.also { it.wxApi?.handleIntent(intent, it) }
        finish()
    }
}
