/*
 * Turns a File into a CanonicalPath holding its canonical absolute path.
 */
package app.coroutines

import java.io.File

internal object CanonicalPathMapper : Function1<File, CanonicalPath>{
    override fun invoke(
        file: File
    ): CanonicalPath {
        return CanonicalPath(
            file.canonicalFile.absolutePath
        )
    }
}
