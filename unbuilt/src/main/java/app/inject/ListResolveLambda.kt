/*
 * Lazily resolves a list of items for a descriptor and qualifier, starting from the registry's
 * root key.
 */
package app.inject

import rb.TypeDescriptor
import sa.ResolvedItem

class ListResolveLambda(
    private val component: InjectComponent,
    private val descriptor: TypeDescriptor,
    private val qualifier: Qualifier,
) : Function0<List<ResolvedItem>> {
    override fun invoke(): List<ResolvedItem> {
        val rootKey = component.registry.rootKey
        val key = component.resolveKey(rootKey)
        // When the key resolves to null, the result is an empty list.
        return if (key != null) component.registry.resolver.provider.resolveList(key, descriptor, qualifier) else emptyList()
    }
}
