package com.welsalia.common.module.wechatlogin

import android.content.Context
import android.content.Intent

/** The login page as the app declares it. */
class WeChatLoginActivity : AhzyLoginActivity() {
    companion object {
        /** Opens the login page from anywhere (a new task from a non-activity context). */
        fun start(context: Context) {
            val intent = Intent(context, WeChatLoginActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
