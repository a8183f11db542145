/*
 * Passes QQ login UI results to the session's optional callback as a success flag, user info,
 * status code and error; each handler runs the superclass handler first.
 */
package qqlogin

import com.tencent.tauth.UiError
import org.json.JSONObject

class QqLoginListener(val session: TencentLoginSession) : TencentLoginSession.LoginUiListener() {
    override fun onCancel() {
        super.onCancel()
        session.callback?.invoke(false, null, 10003, Throwable("user cancel"))
    }

    override fun onComplete(response: Any?) {
        super.onComplete(response)
        try {
            (response as JSONObject).apply {
                session.userInfo.nickname = getString("nickname")
                session.userInfo.figureurl_qq = getString("figureurl_qq")
                session.userInfo.appId = session.appId
                session.callback?.invoke(true, session.userInfo,
                    10000, null)
            }
        } catch (e: Exception) {
            // A non-JSON response or a missing nickname or figureurl_qq key ends up here and
            // reports failure with code 10000.
            session.callback?.invoke(false, null, 10000, e)
        }
    }

    override fun onError(e: UiError?) {
        super.onError(e)
        // Uses code 10000 when the error is null.
        session.callback?.invoke(false, null, e?.errorCode ?: 10000, Throwable(e?.errorMessage))
    }
}
