/*
 * Decodes a base64 image from the request, writes it as a PNG file in the holder's cache
 * directory, and returns a Uri for that file from FileUris. Decoding, security and IO failures are
 * each logged with their own error code and turn into a null result. The class is itself a suspend
 * function of WorkScope, but the scope argument is never read.
 */
package app.imagefeed

import android.net.Uri
import app.codec.Base64Codec
import app.coroutines.WorkScope
import app.errors.ErrorCode
import app.files.FileUris
import app.io.ClassLoaderInfo
import app.io.SourceFactory
import app.json.ImageArgs
import app.logging.LogLevel
import app.logging.LogSinks
import java.io.File
import java.io.IOException
import java.util.UUID

class ImageCacheSaver(
    private val request: ImageArgs,
    private val owner: CacheHolder,
) : suspend (WorkScope) -> Uri? {

    override suspend fun invoke(scope: WorkScope): Uri? {
        val holder = owner
        val args = request
        return try {
            // A null decode result is turned into IllegalArgumentException, so malformed base64 is
            // logged with error code 4 below.
            val bytes = Base64Codec.decode(args.base64Data) ?: throw IllegalArgumentException("Invalid base64 string")
            // The random UUID keeps names unique when the same request id and index are saved
            // twice, for example grok_image_r1_0_ followed by a fresh UUID and .png.
            val filename = "grok_image_${args.requestId}_${args.imageIndex}_${UUID.randomUUID()}.png"
            val cacheDir = holder.cacheDirectory.value

            val file = cacheDir.resolve(filename)
            // use closes the buffered sink after the write, and also when the write throws.
            SourceFactory.buffer(ClassLoaderInfo.DEFAULT.openSink(file, false)).use { it.write(bytes) }
            val externalFile = File(file.path)
            val uri = FileUris.forFile(holder.context, externalFile)
            val sinks = LogSinks.sinksFor(LogLevel.Debug)
            // The debug message is only built when there are sinks registered at Debug level.
            if (sinks != null) {
                val message = "Saved image to cache: $uri"
                for (sink in sinks) {
                    sink.log("ImageCacheService", message, null)
                }
            }
            uri
        } catch (e: IllegalArgumentException) {
            LogSinks.logError("ImageCacheService", e, ErrorCode(4))
            null
        } catch (e: SecurityException) {
            LogSinks.logError("ImageCacheService", e, ErrorCode(5))
            null
        } catch (e: IOException) {
            LogSinks.logError("ImageCacheService", e, ErrorCode(6))
            null
        }
    }
}
