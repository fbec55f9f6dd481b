package media.source

import android.media.MediaDataSource
import java.util.concurrent.locks.ReentrantLock
import okio.FileHandle

class MediaDataSourceAdapter(val source: FileHandle) : MediaDataSource() {
    override fun close() {
        source.close()
    }

    override fun getSize(): Long {
        return source.size()
    }

    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        // Fail fast when the underlying source has already been closed.
        val lock: ReentrantLock = source.lock
        lock.lock()
        try {
            // Throws IllegalStateException with message "closed" once the source is closed (okio's
            // handle checks it in size()); the lock covers only this check, not the read below.
            source.size()
        } finally {
            lock.unlock()
        }
        return this.source.read(position, buffer, offset, size)
    }
}
