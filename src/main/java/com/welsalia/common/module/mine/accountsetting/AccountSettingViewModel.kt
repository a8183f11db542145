/*
 * Holds the signed-in user and a result message for the account page. bindWeChat and bindQQ pass
 * the shared bindResult lambda into the plugin callback. On success, bindResult posts the new
 * user, and it posts a message in every case. logout clears the stored login state and the last
 * login type, then sets user and message with setValue, so it must run on the main thread.
 */
package com.welsalia.common.module.mine.accountsetting

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.pay.AhzyLib
import app.pay.BindWeChatCallback
import app.pay.QqLoginCallback
import com.welsalia.common.data.bean.LoginType
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import org.koin.java.KoinJavaComponent

/**
 * Account management: binds a WeChat or QQ account to the signed-in user and signs out.
 * [message] tells the outcome of the last action.
 */
class AccountSettingViewModel(app: Application) : AhzyViewModel(app) {
    private val application = app
    /**
     * Starts with whoever AhzyLib reports as signed in when the view model is created, or null
     * when nobody is.
     */
    val user = MutableLiveData<User?>(AhzyLib.getCurrentUser(app))
    val message = MutableLiveData<String?>()

    /**
     * postValue lets this run from any thread. The error code is ignored, and a null msg falls
     * back to 绑定失败.
     */
    private val bindResult: (Boolean, User?, Int?, String?) -> Unit = { success, newUser, _, msg ->
        if (success) user.postValue(newUser)
        message.postValue(if (success) "绑定成功" else msg ?: "绑定失败")
    }

    fun bindWeChat() {
        // With no WeChat plugin registered, the failure still goes through bindResult, so the page
        // shows the plugin message.
        val plugin = AhzyLib.weChatLoginPayPlugin ?: return bindResult(false, null, 10001, "please register wechat plugin first!!!")
        plugin.login(BindWeChatCallback(bindResult, application, KoinJavaComponent.get(AhzyApi::class.java)))
    }

    fun bindQQ(activity: Activity) {
        val session = AhzyLib.qqLoginPlugin ?: return bindResult(false, null, 10001, "please register qq plugin first!!!")
        session.login(activity, QqLoginCallback(bindResult, activity, KoinJavaComponent.get(AhzyApi::class.java)))
    }

    fun logout() {
        AhzyLib.clearLoginState(application)
        AhzyLib.saveLastLoginType(LoginType.UNKNOWN)
        user.value = null
        message.value = "已退出登录"
    }
}
