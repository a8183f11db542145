package cache

import android.util.LruCache

class SizedMemoryCache(cacheSize: Long?) {

    // Measures entries by the length of their string form
    class SizedLruCache(size: Int) : LruCache<Any, Any>(size) {
        /**
         * Size is counted in characters, so the limit is a character count, not bytes.
         */
        override fun sizeOf(key: Any, value: Any) = value.toString().length
    }

    val memoryCache = SizedLruCache(cacheSize?.toInt() ?: 5 * 1024 * 1024)

}
