/*
 * Lazily opens a disk LRU cache on first access, in a "network" folder under the external cache
 * directory, or under internal cache storage when the external one is null.
 */
package cache

import android.app.Application
import com.bumptech.glide.disklrucache.DiskLruCache
import org.koin.java.KoinJavaComponent
import java.io.File

class DiskCacheHolder(
    private var appVersion: Int = 1,
    private var maxCacheSize: Long = 10 * 1024 * 1024,// 10M
    private val valueCount: Int = 1
) {
    val cache by lazy {
        val context = KoinJavaComponent.inject<Application>(Application::class.java).value
        val directory = context.externalCacheDir ?: context.cacheDir
        val cacheDir = File(directory, "network")
        DiskLruCache.open(cacheDir, appVersion, valueCount, maxCacheSize)
    }
}
