/*
 * A callable built from a fragment; each invoke calls the static InvisibleFragment.k() and nothing
 * else.
 */
package permissions.fragment

import com.permissionx.guolindev.request.InvisibleFragment

class FragmentStopLambda(private val fragment: InvisibleFragment) : () -> Unit {
    override fun invoke() {
        InvisibleFragment.k()
    }

}
