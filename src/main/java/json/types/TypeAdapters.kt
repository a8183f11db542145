package json.types

import com.squareup.moshi.JsonAdapter as JsonAdapterWrapper
import com.squareup.moshi.Moshi as ApiService
import com.squareup.moshi.internal.NonNullJsonAdapter as NullableAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter as NullSafeAdapter
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any?> ApiService.adapter(): JsonAdapterWrapper<T> = adapter<T>(typeOf<T>())

@OptIn(ExperimentalStdlibApi::class)
fun <T : Any?> ApiService.adapter(ktype: KType): JsonAdapterWrapper<T> {
    val a = adapter<T>(ktype.javaType)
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
