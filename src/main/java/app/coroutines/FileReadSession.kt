/*
 * Reads a file through a StreamSerializer until the session is closed, after which every read
 * throws IllegalStateException. If opening the file throws FileNotFoundException, the file is read
 * again only if it now exists; otherwise the serializer's default value is returned.
 */
package app.coroutines

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal open class FileReadSession(
    @JvmField val file: File,
    @JvmField val serializer: StreamSerializer
) : StoreConnection {

    @JvmField
    val closed = AtomicBoolean(false)

    suspend fun readData(): Any? {
        if (closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }

        try {
            FileInputStream(file).use {
                return serializer.readFrom(it)
            }
        } catch (ex: FileNotFoundException) {
            // Read once more if the file exists, otherwise fall back to the default value
            if (file.exists()) {
                return FileInputStream(file).use { serializer.readFrom(it) }
            }

            return serializer.defaultValue
        }
    }

    override fun close() {
        closed.set(true)
    }
}
