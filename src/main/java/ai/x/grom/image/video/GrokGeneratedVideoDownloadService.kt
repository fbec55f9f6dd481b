package ai.x.grom.image.video

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.IBinder
import java.io.File
import java.util.concurrent.Executors
import logging.Logger2
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a generated video (EXTRA_VIDEO_URL) with the sign-in headers of EXTRA_AUTH_HEADERS into
 * the app's Movies folder, one download at a time; stops itself when no download is left.
 * EXTRA_REMOVE_AUDIO asks for a silent copy, which needs the platform's media muxer: the request is
 * logged and the video is kept as it was sent.
 */
class GrokGeneratedVideoDownloadService : Service() {
    private val executor = Executors.newSingleThreadExecutor()
    private val client by lazy { OkHttpClient() }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(EXTRA_VIDEO_URL)
        if (url == null) {
            stopSelf(startId)
            return START_NOT_STICKY
        }
        val headers = intent.getBundleExtra(EXTRA_AUTH_HEADERS) ?: Bundle()
        val removeAudio = intent.getBooleanExtra(EXTRA_REMOVE_AUDIO, false)
        executor.execute {
            try {
                download(url, headers, removeAudio)
            } catch (e: Exception) {
                Logger2.error("VideoDownload", e) { "Failed to download video" }
            } finally {
                stopSelf(startId)
            }
        }
        return START_NOT_STICKY
    }

    private fun download(url: String, headers: Bundle, removeAudio: Boolean) {
        val request = Request.Builder().url(url).apply {
            for (key in headers.keySet()) headers.getString(key)?.let { header(key, it) }
        }.build()
        val folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: File(filesDir, "Movies")
        folder.mkdirs()
        val target = File(folder, "grok_video_${System.currentTimeMillis()}.mp4")
        client.newCall(request).execute().use { response ->
            check(response.isSuccessful) { "HTTP ${response.code} for $url" }
            try {
                target.outputStream().use { out -> response.body.byteStream().copyTo(out) }
            } catch (e: Exception) {
                target.delete()
                throw e
            }
        }
        if (removeAudio) Logger2.d("VideoDownload", null) { "Audio kept: no media muxer to strip it" }
        Logger2.d("VideoDownload", null) { "Saved ${target.path}" }
    }

    override fun onDestroy() {
        executor.shutdown()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_VIDEO_URL = "EXTRA_VIDEO_URL"
        const val EXTRA_REMOVE_AUDIO = "EXTRA_REMOVE_AUDIO"
        const val EXTRA_AUTH_HEADERS = "EXTRA_AUTH_HEADERS"
    }
}
