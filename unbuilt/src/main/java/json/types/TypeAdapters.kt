package json.types

import jsonadapters.NullSafeAdapter
import jsonadapters.NullableAdapter
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any?> ApiService.adapter(): JsonAdapterWrapper<T> = adapter<T>(typeOf<T>())

@OptIn(ExperimentalStdlibApi::class)
fun <T : Any?> ApiService.adapter(ktype: KType): JsonAdapterWrapper<T> {
    val a = getAdapter<T>(ktype.javaType)
    // Adapters that already handle null are returned unchanged. Nullable types get nullSafe, and
    // the rest are wrapped in NullableAdapter.
    return if (a is NullSafeAdapter<*> || a is NullableAdapter<*>) {
        a
    } else if (ktype.isMarkedNullable) {
        a.nullSafe()
    } else {
        NullableAdapter(a)
    }
}
