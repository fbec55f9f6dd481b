// Stand-in for coil3.ImageLoader (Coil 3's Android build is not served): loads a request's image from its content:// or file uri, scaled down to the requested size, and keeps it in memory.
package coil3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import coil3.request.ImageRequest
import java.io.File
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap

class ImageLoader(private val context: android.content.Context) {
    private val memoryCache = ConcurrentHashMap<String, Bitmap>()

    /** The loaded image, or null when the data can't be read or decoded. */
    suspend fun execute(request: ImageRequest): Bitmap? {
        val key = request.data?.toString() ?: return null
        val cacheKey = "$key@${request.sizePx}"
        memoryCache[cacheKey]?.let { return it }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(key)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        val target = request.sizePx
        if (target != null && target > 0) {
            while (bounds.outWidth / (sample * 2) >= target) sample *= 2
        }
        val bitmap = open(key)?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: return null
        memoryCache[cacheKey] = bitmap
        return bitmap
    }

    private fun open(uri: String): InputStream? = runCatching {
        val parsed = Uri.parse(uri)
        when (parsed.scheme) {
            null, "file" -> File(parsed.path ?: uri).inputStream()
            else -> context.contentResolver.openInputStream(parsed)
        }
    }.getOrNull()
}
