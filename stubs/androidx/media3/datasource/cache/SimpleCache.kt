// Stand-in for androidx.media3.datasource.cache.SimpleCache (Media3, not served): a folder of cached media
// files kept within its evictor's limit. Only one SimpleCache may use a folder at a time.
package androidx.media3.datasource.cache

import androidx.media3.database.DatabaseProvider
import java.io.File

class SimpleCache(
    val cacheDir: File,
    private val evictor: CacheEvictor,
    private val databaseProvider: DatabaseProvider,
) {
    private var released = false

    init {
        synchronized(lockedDirs) {
            check(lockedDirs.add(cacheDir.absoluteFile)) { "Another SimpleCache instance uses the folder: $cacheDir" }
        }
        cacheDir.mkdirs()
        evictor.evict(files())
    }

    val cacheSpace: Long get() = files().sumOf { it.length() }

    private fun files(): List<File> = cacheDir.listFiles()?.filter { it.isFile } ?: emptyList()

    fun release() {
        if (released) return
        released = true
        synchronized(lockedDirs) { lockedDirs.remove(cacheDir.absoluteFile) }
    }

    private companion object {
        val lockedDirs = HashSet<File>()
    }
}
