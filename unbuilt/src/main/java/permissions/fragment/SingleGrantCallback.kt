/*
 * A callable that keeps a fragment and a boolean; invoking it calls the static
 * InvisibleFragment.k().
 */
package permissions.fragment

import com.permissionx.guolindev.request.InvisibleFragment

class SingleGrantCallback(private val fragment: InvisibleFragment, private val granted: Boolean) : () -> Unit {
    override fun invoke() {
        InvisibleFragment.k()
    }

}
