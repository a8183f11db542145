/*
 * Creates a Koin scope for a fragment, labelled with its class name and identity hash, and then
 * links it to the host activity's scope when that host is a ScopeActivity.
 */
package app.scope2

import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.ScopeActivity
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import typename.TypeNames

class FragmentScopeLambda(private val fragment: ScopeFragment) : Function0<Scope> {
    override fun invoke(): Scope {
        val key = fragment::class
        val label = TypeNames.getFullName(key) + '@' +
                System.identityHashCode(fragment)
        val koin = fragment.getKoin()
        val scope = koin.createScope(label,
            TypeQualifier(fragment::class),
            fragment,
        )
        val currentActivity = fragment.activity
        // Linking lets lookups in the fragment scope fall back to the activity scope; a host of
        // another type, or a null activity, leaves the scope unlinked.
        val activity = currentActivity as? ScopeActivity
        if (activity != null) {
            val parent = activity.scope
            scope.linkTo(parent)
        }
        return scope
    }
}
