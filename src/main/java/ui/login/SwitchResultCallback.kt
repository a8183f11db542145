/*
 * Activity-result callback chosen by kind: kind 0 treats the result as an ActivityResult and fires
 * the observer's onSuccess on RESULT_OK or onFailure otherwise, and any other kind does nothing.
 */
package ui.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity

class SwitchResultCallback(val kind: Int, val target: Any) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val target = target as AhzyLoginActivity.LoginResultLauncherLifecycleObserver
                val result = o as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    target.onSuccess?.invoke()
                } else {
                    target.onFailure?.invoke()
                }
                // Both handlers are cleared after one result, so a later delivery cannot fire them
                // a second time.
                target.onSuccess = null
                target.onFailure = null
            }
            else -> {
                // kind 1 was PermissionX's own permission result (a library internal merged here)
            }
        }
    }
}
