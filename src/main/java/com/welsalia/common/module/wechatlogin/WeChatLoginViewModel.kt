package com.welsalia.common.module.wechatlogin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.pay.AhzyLib
import app.pay.QqLoginResultHandler
import app.pay.WeChatLoginCallback
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import ui.login.LoginResultCallback

/**
 * The login page: signs in with WeChat or QQ through the registered plugins; the page hears the
 * outcome through [loginCallback] (success, user, error code, error message).
 */
class WeChatLoginViewModel(app: Application, bundle: Bundle) : AhzyViewModel(app) {
    private val application = app

    /** The channels the page offers (extra login_channel_list), WeChat and QQ by default. */
    val loginChannels: List<String> =
        bundle.getStringArrayList("login_channel_list") ?: LoginChannel.values().map { it.name }

    val loading = MutableLiveData(false)

    var loginCallback: ((Boolean, User?, Int?, String?) -> Unit)? = null

    fun reset() {
        loading.postValue(false)
    }

    fun loginByWeChat() {
        loading.value = true
        val plugin = AhzyLib.weChatLoginPayPlugin
        if (plugin == null) {
            LoginResultCallback(this).invoke(false, null, 10001, "please register wechat plugin first!!!")
            return
        }
        plugin.login(WeChatLoginCallback(LoginResultCallback(this), application))
    }

    fun loginByQQ(activity: Activity) {
        loading.value = true
        val session = AhzyLib.qqLoginPlugin
        if (session == null) {
            LoginResultCallback(this).invoke(false, null, 10001, "please register qq plugin first!!!")
            return
        }
        session.login(activity, QqLoginResultHandler(LoginResultCallback(this), application))
    }
}
