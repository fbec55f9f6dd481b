package app.files

import android.content.Context
import android.net.Uri
import com.x.android.fileprovider.XExternalFileProvider
import java.io.File

/** Addresses of the app's files that other apps can open: the app's file provider's content addresses. */
object FileUris {
    fun forFile(context: Context, file: File): Uri = XExternalFileProvider.getFileUri(context, file)
}
