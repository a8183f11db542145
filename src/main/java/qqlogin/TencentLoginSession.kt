package qqlogin

import android.app.Activity
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.welsalia.common.data.bean.QqLoginInfoBean
import org.koin.java.KoinJavaComponent

/**
 * The maker's QQ sign-in plugin: runs the Tencent login with [QqLoginListener] and reports the
 * signed-in user's info through [callback] (success, info, code, error).
 */
class TencentLoginSession {
    var appId: String = "YOUR_QQ_APP_ID"
    var userInfo: QqLoginInfoBean = QqLoginInfoBean()
    var callback: ((Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit)? = null
    private var tencent: Tencent? = null

    fun start() {
        tencent = Tencent.createInstance(appId, KoinJavaComponent.get(android.app.Application::class.java))
    }

    fun login(activity: Activity, callback: (Boolean, QqLoginInfoBean?, Int?, Throwable?) -> Unit) {
        this.callback = callback
        userInfo = QqLoginInfoBean()
        (tencent ?: Tencent.createInstance(appId, activity).also { tencent = it }).login(activity, "all", QqLoginListener(this))
    }

    /** Base of the session's Tencent listeners. */
    open class LoginUiListener : IUiListener {
        override fun onComplete(response: Any?) {}
        override fun onError(e: UiError?) {}
        override fun onCancel() {}
    }
}
