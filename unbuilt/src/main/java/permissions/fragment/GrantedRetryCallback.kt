/*
 * A Function0 that keeps a fragment and a boolean; invoking it calls the static
 * InvisibleFragment.k().
 */
package permissions.fragment

import com.permissionx.guolindev.request.InvisibleFragment

class GrantedRetryCallback(private val fragment: InvisibleFragment, private val granted: Boolean) : Function0<Unit> {
    override fun invoke() {
        InvisibleFragment.k()
    }

}
