package qqlogin

import appcontext.ContextProvider
import com.tencent.tauth.Tencent

/** The QQ sign-in session of the app (QQ SDK stand-in: sign-in never succeeds). */
class TencentLoginSession {
    var appId: String = "YOUR_QQ_APP_ID"
    var tencent: Tencent? = null

    fun start() {
        tencent = Tencent.createInstance(appId, ContextProvider.get())
    }
}
