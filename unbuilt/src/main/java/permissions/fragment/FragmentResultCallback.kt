/*
 * Receives an activity result and, without reading it, passes a FragmentDismissLambda for the same
 * fragment to that fragment's l method.
 */
package permissions.fragment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.permissionx.guolindev.request.InvisibleFragment

class FragmentResultCallback(private val fragment: InvisibleFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.l(FragmentDismissLambda(fragment))
    }

}
