package app.video.download

import android.content.Context
import app.core2.CredentialStore
import com.google.android.gms.internal.measurement.O1
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * What a generated video's download needs: the [context] that starts the download service and the
 * credential stores ([items], by name) whose sign-in headers the download sends.
 */
class GeneratedVideoDownloader(
    val context: Context,
    val items: Map<String, CredentialStore>,
) {
    private val client by lazy { OkHttpClient() }

    /** The sign-in headers of every store; a later store's header replaces an earlier one of the same name. */
    suspend fun headers(): Map<String, String> {
        val headers = LinkedHashMap<String, String>()
        for (item in items.values) headers.putAll(O1.e0(item)?.headers() ?: emptyMap())
        return headers
    }

    /**
     * Downloads the video at [videoUrl] into the app's cache (to be shared from there). A silent
     * copy ([removeAudio]) needs the platform's media muxer, so the video is kept as it was sent.
     */
    suspend fun downloadVideo(videoUrl: String, removeAudio: Boolean): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url(videoUrl).apply {
                for ((name, value) in headers()) header(name, value)
            }.build()
            val folder = File(context.cacheDir, "videos").apply { mkdirs() }
            val target = File(folder, "grok_video_${System.currentTimeMillis()}.mp4")
            client.newCall(request).execute().use { response ->
                check(response.isSuccessful) { "HTTP ${response.code} for $videoUrl" }
                try {
                    target.outputStream().use { out -> response.body.byteStream().copyTo(out) }
                } catch (e: Exception) {
                    target.delete()
                    throw e
                }
            }
            target
        }
    }
}
