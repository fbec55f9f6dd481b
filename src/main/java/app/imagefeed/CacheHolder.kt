package app.imagefeed

import android.content.Context
import android.net.Uri
import app.json.GenerationRequest
import app.json.ImageArgs
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

/** Where generated images are kept on the device: a folder in the app's cache that its file provider shares. */
class CacheHolder(val context: Context) {
    val cacheDirectory: Lazy<File> = lazy { File(context.cacheDir, "public/grok_images").apply { mkdirs() } }

    /** Where the image files are written. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Writes [request]'s decoded image through [ImageCacheSaver]: its content address, or null. */
    suspend fun saveImageToCache(request: GenerationRequest): Uri? =
        coroutineScope { ImageCacheSaver(ImageArgs(request.requestId, request.jobId, request.blob), this@CacheHolder)(this) }
}
