// Stand-in for X's shared file provider library (not served): the provider that shares files in the app's storage with
// other apps (declared in the manifest, as the library's own manifest would), and the content URI it serves a file under.
package com.x.android.fileprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class XExternalFileProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    /** The file that [uri] names, opened in [mode] ("r", "w", "rw", …). */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val segments = uri.pathSegments
        val root = roots(context!!)[segments.firstOrNull()] ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(File(root, segments.drop(1).joinToString("/")), ParcelFileDescriptor.parseMode(mode))
    }

    override fun getType(uri: Uri): String? = null

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        /** The app directories a path's first segment names: cache, files, or external for anything else. */
        private fun roots(context: Context): Map<String, File> =
            mapOf("cache" to context.cacheDir, "files" to context.filesDir, "external" to File("/"))

        /**
         * content://<package>.xexternalfileprovider/<root>/<path>, where root names the app directory holding
         * [file] (cache, files, or external for anything else) and path is the file's path inside it.
         */
        @JvmStatic
        fun getFileUri(context: Context, file: File): Uri {
            val path = file.canonicalFile.path
            val (root, dir) = roots(context).entries.map { it.key to it.value.canonicalFile.path }
                .first { (_, dir) -> path.startsWith("${dir.removeSuffix("/")}/") }
            return Uri.Builder()
                .scheme("content")
                .authority("${context.packageName}.xexternalfileprovider")
                .appendPath(root)
                .appendEncodedPath(path.removePrefix("${dir.removeSuffix("/")}/"))
                .build()
        }
    }
}
