/*
 * Lazily resolves one value for a descriptor, typed by the property's return type, from the
 * registry's root key.
 */
package app.inject

import fc.PropertyDescriptor
import hc.KotlinType
import lb.ValueDescriptor
import types.ResolvedValue

class ValueResolveLambda(
    private val component: InjectComponent,
    private val descriptor: ValueDescriptor,
    private val property: PropertyDescriptor,
) : Function0<ResolvedValue> {
    override fun invoke(): ResolvedValue {
        val rootKey = component.registry.rootKey
        // Unlike the list resolver, a null key throws here.
        val key = component.resolveKey(rootKey)!!
        val returnType: KotlinType = property.returnType
        return component.registry.resolver.provider.resolveValue(key, descriptor, returnType) as ResolvedValue
    }
}
