/*
 * Turns a QQ login result into a call to the app's callback. A success with data starts
 * QqLoginTask, which gets the callback, on the app-wide coroutine scope.
 */
package app.pay

import android.app.Application
import com.welsalia.common.data.bean.QqLoginInfoBean
import com.welsalia.common.data.bean.User
import kotlinx.coroutines.launch
import coroutine.ScopeProvider

class QqLoginResultHandler(
    private val callback: (Boolean, User?, errorStatus: Int?, errorReason: String?) -> Unit,
    private val application:Application
) : Function4<Boolean, QqLoginInfoBean?, Int?, Throwable?, Unit> {
    override fun invoke(success: Boolean, data: QqLoginInfoBean?, errorStatus: Int?, error: Throwable?) {
        if(success && data!=null){
            ScopeProvider.appScope().launch {
                QqLoginTask(data,application, callback = callback).run()
            }
        }else{
            // A failure, or a success without data, is logged and then reported at once with no
            // user.
            AhzyLib.logError("qq_login", error)
            callback.invoke(false, null,errorStatus,error?.message)
        }
    }
}
