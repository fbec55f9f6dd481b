// Stand-in for androidx.media3.datasource.cache.CacheEvictor (Media3, not served).
package androidx.media3.datasource.cache

import java.io.File

interface CacheEvictor {
    /** Deletes files of [files] (oldest use first) until they fit. */
    fun evict(files: List<File>)
}
