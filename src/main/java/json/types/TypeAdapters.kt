package json.types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.NonNullJsonAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T : Any?> Moshi.adapter(): JsonAdapter<T> = adapter<T>(typeOf<T>())

@OptIn(ExperimentalStdlibApi::class)
fun <T : Any?> Moshi.adapter(ktype: KType): JsonAdapter<T> {
    val a = adapter<T>(ktype.javaType)
    // Adapters that already handle null are returned unchanged. Nullable types get nullSafe, and
    // the rest are wrapped in NonNullJsonAdapter.
    return if (a is NullSafeJsonAdapter<*> || a is NonNullJsonAdapter<*>) {
        a
    } else if (ktype.isMarkedNullable) {
        a.nullSafe()
    } else {
        NonNullJsonAdapter(a)
    }
}
