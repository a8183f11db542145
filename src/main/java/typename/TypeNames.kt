/*
 * Caches each class's JVM name in a concurrent map, so later lookups for the same KClass reuse the
 * stored string.
 */
package typename

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object TypeNames {
    @JvmField
    val cache = ConcurrentHashMap<KClass<*>, String>()

    @JvmStatic
    fun getFullName(kClass: KClass<*>): String {
        var name = cache[kClass]
        if (name == null) {
            name = kClass.java.name
            cache[kClass] = name
        }
        return name
    }
}
