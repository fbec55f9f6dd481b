/*
 * Creates an empty JPEG named with the current timestamp in app-specific external storage, or
 * internal storage if that is unavailable, and returns its URI from XExternalFileProvider.
 */
package app.camera

import android.content.Context
import com.x.android.fileprovider.XExternalFileProvider
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class CameraCaptureFile(val context: Context) {
    suspend fun run(): Any? {
        val directory = context.getExternalFilesDir("public")
            ?: context.filesDir
        val stamp = LocalDateTime.now()
            .format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss", Locale.getDefault()))
        // createTempFile inserts random characters after the prefix, so two captures in the same
        // second still get different names.
        val file = File.createTempFile("chat_camera_upload_${stamp}_", ".jpg", directory)
        return XExternalFileProvider.getFileUri(context, file)
    }
}
