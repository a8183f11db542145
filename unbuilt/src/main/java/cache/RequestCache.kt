/*
 * Caches objects as JSON text under string keys in two tiers: an in-memory cache checked first,
 * with a disk LRU cache behind it. put serializes with the injected Moshi and writes both tiers.
 * get takes the memory value if present, else reads the disk entry, then parses it with Moshi and
 * the given Type. The shared INSTANCE and both tiers are created lazily.
 */
package cache

import com.squareup.moshi.Moshi
import di.inject
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URLEncoder
import java.nio.charset.Charset

class RequestCache {

    companion object {
        val INSTANCE by lazy { RequestCache() }
    }

    private val maxCacheSize = 10 * 1024 * 1024L
    private val appVersion = 1
    private val valueCount = 1
    private val diskCache by lazy { DiskCacheHolder(appVersion, maxCacheSize, valueCount) }
    private val memoryCache by lazy { MemoryCacheHolder(maxCacheSize) }

    @Throws(UnsupportedEncodingException::class)
    fun <T> get(key: String, type: Type): T? {
        val cacheStr = memoryCache.cache.memoryCache.get(key) ?: kotlin.run {
            var snapshot: DiskLruCache.Snapshot? = null
            var stream: InputStream? = null
            try {
                // Disk keys are URL-encoded the same way in get and put so both reach one entry;
                // for example "a b/c" becomes "a+b%2Fc".
                snapshot = diskCache.cache.get(URLEncoder.encode(key, "utf-8"))
                stream = snapshot?.getInputStream(0)
                // Reads the whole value at index 0 and decodes it with the platform default
                // charset; a missing entry yields null.
                stream?.readBytes()?.let { String(it, Charset.defaultCharset()) }
            } catch (e: IOException) {
                try {
                    stream?.close()
                } catch (e2: IOException) {
                    // ignored
                }
                // A read failure counts as a miss instead of propagating.
                null
            } finally {
                snapshot?.close()
            }
        }
        cacheStr ?: return null

        // Memory values are typed Any, so toString turns the stored JSON back into text before
        // parsing.
        return inject(Moshi::class.java).value.adapter<T>(type).fromJson(cacheStr.toString())
    }

    @Throws(UnsupportedEncodingException::class)
    fun put(any: Any?, key: String, type: Type) {
        if (key == "" || any == null) return

        val jsonStr = inject(Moshi::class.java).value.adapter<Any>(type).toJson(any)
        memoryCache.cache.memoryCache.put(key, jsonStr)

        var bw: BufferedWriter? = null
        diskCache.cache?.let { cache ->
            var editor: DiskLruCache.Editor? = null
            try {
                // A null editor skips the disk write; the memory copy already put remains.
                editor = cache.edit(URLEncoder.encode(key, "utf-8")) ?: return
                bw = BufferedWriter(OutputStreamWriter(editor.newOutputStream(0)))
                bw?.write(jsonStr)
                // Closing flushes the text into the entry's file, so write errors show in hasErrors.
                bw?.close()

                if (editor.hasErrors)  {
                    cache.completeEdit(editor,false)
                    cache.removeEntry(editor.entry.key)
                }else {
                    cache.completeEdit(editor, true)
                }
                cache.flush()
            } catch (e: IOException) {
                try {
                    editor?.abort()
                } catch (e2: IOException) {
                    // ignored
                }
            } finally {
                try {
                    // Also runs after the earlier close; closing an already closed BufferedWriter
                    // has no effect.
                    bw?.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }
    }

}
