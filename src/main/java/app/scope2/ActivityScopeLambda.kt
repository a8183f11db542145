/*
 * Creates a Koin scope on demand for an activity, qualified by the activity's class and with the
 * activity as the scope's source.
 */
package app.scope2

import org.koin.android.ext.android.getKoin
import org.koin.androidx.scope.ScopeActivity
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import typename.TypeNames

class ActivityScopeLambda(private val activity: ScopeActivity) : Function0<Scope> {
    override fun invoke(): Scope {
        val key = activity::class
        // The identity hash separates scope ids for two live instances of the same activity class.
        val label = TypeNames.getFullName(key) + '@' +
                System.identityHashCode(activity)
        val koin = activity.getKoin()
        return koin.createScope(label,
            TypeQualifier(activity::class),
            activity,
        )
    }
}
