// Stand-in for androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor (Media3, not served).
package androidx.media3.datasource.cache

import java.io.File

class LeastRecentlyUsedCacheEvictor(private val maxBytes: Long) : CacheEvictor {
    override fun evict(files: List<File>) {
        var total = files.sumOf { it.length() }
        // Oldest file modification time goes first here, not Media3's tracked last use of each
        // cached span.
        for (file in files.sortedBy { it.lastModified() }) {
            if (total <= maxBytes) break
            total -= file.length()
            file.delete()
        }
    }
}
