package app.io

import java.io.File
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.Sink

/** A file system the app writes files through; [DEFAULT] is the device's own. */
class ClassLoaderInfo private constructor(private val fileSystem: FileSystem) {
    /** A sink writing [file] from its start; with [mustCreate] the file must not exist yet. */
    fun openSink(file: File, mustCreate: Boolean): Sink = fileSystem.sink(file.toOkioPath(), mustCreate)

    companion object {
        val DEFAULT = ClassLoaderInfo(FileSystem.SYSTEM)
    }
}
