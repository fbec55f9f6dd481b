package app.imagefeed

import android.content.Context
import android.net.Uri
import app.codec.Base64Codec
import app.json.GenerationRequest
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where generated images are kept on the device: a folder in the app's cache. */
class CacheHolder(val context: Context) {
    val cacheDirectory: Lazy<File> = lazy { File(context.cacheDir, "imagine_images").apply { mkdirs() } }

    /** Where the image files are written. */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Writes [request]'s decoded image as `grok_image_<requestId>_<jobId>_<suffix>.png` under the
     * cache folder and gives its address; an undecodable blob gives null.
     */
    fun saveImageToCache(request: GenerationRequest): Uri? {
        val bytes = Base64Codec.decode(request.blob) ?: return null
        val file = File(cacheDirectory.value, "grok_image_${request.requestId}_${request.jobId}_${request.suffix}.png")
        file.writeBytes(bytes)
        return Uri.fromFile(file)
    }
}
