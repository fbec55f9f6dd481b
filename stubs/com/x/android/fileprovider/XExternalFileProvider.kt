// Stand-in for X's shared file provider library (not served): the content URI under which a file in the app's storage is shared with other apps.
package com.x.android.fileprovider

import android.content.Context
import android.net.Uri
import java.io.File

object XExternalFileProvider {
    /**
     * content://<package>.fileprovider/<root>/<path>, where root names the app directory holding
     * [file] (cache, files, or external for anything else) and path is the file's path inside it.
     */
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri {
        val path = file.canonicalFile.path
        val roots = listOf(
            "cache" to context.cacheDir,
            "files" to context.filesDir,
        ).map { (name, dir) -> name to dir.canonicalFile.path }
        val (root, relative) = roots.firstOrNull { (_, dir) -> path.startsWith("$dir/") }
            ?.let { (name, dir) -> name to path.removePrefix("$dir/") }
            ?: ("external" to path.removePrefix("/"))
        return Uri.Builder()
            .scheme("content")
            .authority("${context.packageName}.fileprovider")
            .appendPath(root)
            .appendEncodedPath(relative)
            .build()
    }
}
