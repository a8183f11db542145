/*
 * Handles the result of a launch made through a helper fragment: it first removes that fragment,
 * then runs successCallback on RESULT_OK, or the optional cancelCallback for any other result
 * code.
 */
package ui.login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentResultCallback(
    val fragment: Fragment,
    val fragmentManager: FragmentManager,
    val successCallback: () -> Unit,
    val cancelCallback: (() -> Unit)?
) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (fragment.isAdded) {
            // The isAdded check skips fragments that are already detached, and commit only
            // schedules the removal rather than running it at once.
            fragmentManager.beginTransaction().remove(fragment).commit()
        }
        if (result.resultCode == Activity.RESULT_OK) {
            successCallback.invoke()
        } else {
            cancelCallback?.invoke()
        }
    }
}
