package app.imagefeed

import android.content.Context
import java.io.File

/** Where generated images are kept on the device: a folder in the app's cache. */
class CacheHolder(val context: Context) {
    val cacheDirectory: Lazy<File> = lazy { File(context.cacheDir, "imagine_images").apply { mkdirs() } }
}
