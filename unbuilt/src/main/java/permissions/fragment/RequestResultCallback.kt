/*
 * Takes the string-to-boolean map delivered as an activity result and hands it, wrapped in a
 * PermissionResultLambda, to the fragment's l method.
 */
package permissions.fragment

import androidx.activity.result.ActivityResultCallback

import com.permissionx.guolindev.request.InvisibleFragment

class RequestResultCallback(private val fragment: InvisibleFragment) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        fragment.l(PermissionResultLambda(fragment, result))
    }

}
