/*
 * Saves images and videos from URLs or base64 data URLs into the public Downloads folder, and
 * writes shareable copies into the app cache. downloadImage picks the path. Data URLs are decoded
 * and written directly, through MediaStore on API 29+ or as a plain file before that. Other URLs
 * are handed to the system DownloadManager. Each enqueued id is recorded in enqueuedIds under the
 * mutex, and the collector started in init removes ids that the receiver reports complete, so only
 * downloads started here produce a completion toast. prepareSource builds a content Uri for
 * sharing instead of saving, and every toast is posted through showToast on uiDispatcher.
 */
package app.download

import ai.x.grom.R
import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.Toast
import androidx.core.net.toUri
import app.core2.ChildPageLambda
import app.feedback.FeedbackReporter
import app.grok.util.getSystemServiceOf
import app.session.HttpClient
import app.session.RequestBuilder
import app.session.applyHeaders
import com.google.android.gms.internal.measurement.O1
import com.x.android.fileprovider.XExternalFileProvider
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import re.LogLevel
import re.Logger2

class MediaDownloader(
    private val context: Context,
    private val headerProviders: Set<@JvmSuppressWildcards ChildPageLambda>,
    private val dispatcher: CoroutineContext,
    private val uiDispatcher: CoroutineDispatcher,
    private val downloadReceiver: DownloadCompleteReceiver,
    private val mediaStoreHelper: FeedbackReporter
) {
    /**
     * Runs on dispatcher and hosts the completion collector plus every coroutine launched by this
     * instance.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher)
    /**
     * Written by enqueueDownload and read by the init collector, which can run concurrently, so
     * every access goes through mutex.
     */
    private val enqueuedIds = mutableSetOf<Long>()
    private val mutex = Mutex()
    /**
     * Built only when prepareSource first fetches a non-data URL.
     */
    private val httpClient by lazy { HttpClient() }

    init {
        scope.launch {
            downloadReceiver.events.collectLatest { id ->
                mutex.withLock {
                    // remove returns false for ids not enqueued here, such as other apps'
                    // downloads, so those show no toast.
                    if (enqueuedIds.remove(id)) {
                        showToast(R.string.toast_download_completed)
                    }
                }
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun saveBase64Image(dataUrl: String, filename: String) {
        showToast(R.string.toast_download_started)
        try {
            // The text after "base64," is taken: "data:image/png;base64,AAAA" gives "AAAA".
            // Without that marker, the whole string is decoded.
            val base64Payload = dataUrl.substringAfter("base64,", dataUrl)
            val bytes = Base64.decode(base64Payload, Base64.DEFAULT)
            // An unrecognised extension falls back to JPEG.
            val mimeType = mimeTypeFromName(filename) ?: "image/jpeg"
            val saveResult = withContext(dispatcher) {
                val directory = Environment.DIRECTORY_DOWNLOADS
                // API 29 and later write through MediaStore rather than a file path.
                if (Build.VERSION.SDK_INT >= 29) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                        put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                        // While IS_PENDING is 1, the entry is hidden from other apps. It is reset
                        // to 0 only after the bytes are written.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    val resolver = context.contentResolver
                    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                        ?: return@withContext Result.failure(
                            IllegalStateException("Failed to create MediaStore entry for $filename")
                        )
                    // Any exception while writing or updating deletes the half-created entry, and
                    // the failure Result reaches getOrThrow below.
                    runCatching {
                        resolver.openOutputStream(uri)?.use { stream ->
                            stream.write(bytes)
                        }
                        values.clear()
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(uri, values, null, null)
                        uri
                    }.onFailure {
                        resolver.delete(uri, null, null)
                    }
                } else {
                    // Writes straight into the public Downloads directory. An existing file with
                    // the same name is overwritten.
                    val downloadsDir = Environment.getExternalStoragePublicDirectory(directory)
                    downloadsDir.mkdirs()
                    val file = File(downloadsDir, filename)
                    file.writeBytes(bytes)
                    // Scanning makes the new file visible to media apps. No completion callback is
                    // needed.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.absolutePath),
                        arrayOf(mimeType),
                        null
                    )
                    Result.success(XExternalFileProvider.getFileUri(context, file))
                }
            }
            // Converts a failure Result into an exception, so both storage paths share the single
            // catch that logs and shows the failure toast.
            saveResult.getOrThrow()
            showToast(R.string.toast_download_completed)
        } catch (e: Exception) {
            Logger2.error(TAG, e) { "Failed to save base64 data url" }
            showToast(R.string.toast_download_failed)
        }
    }

    /**
     * Files go under cacheDir/public, which mkdir creates one level deep. A null name becomes
     * "shared_file_<millis>", and a repeated name overwrites the earlier file.
     */
    fun writeSharedFile(bytes: ByteArray, filename: String?): Uri {
        val shareDir = File(context.cacheDir, "public")
        if (!shareDir.exists()) shareDir.mkdir()
        val name = filename ?: "shared_file_${System.currentTimeMillis()}"
        val sharedFile = File(shareDir, name)
        sharedFile.writeBytes(bytes)
        return XExternalFileProvider.getFileUri(context, sharedFile)
    }

    suspend fun enqueueDownload(url: String, filename: String, useHeaders: Boolean) {
        val uri = url.toUri()
        val mimeType = mimeTypeFromName(filename)
        // Failures inside buildRequest, including from header providers, end as a logged failure
        // toast rather than an exception escaping the coroutine.
        val requestResult = runCatching { buildRequest(uri, filename, mimeType, useHeaders) }
        val request = requestResult.getOrNull()
        if (request == null) {
            Logger2.error(TAG, requestResult.exceptionOrNull()) {
                "Failed to build download request for $uri ($filename, $mimeType)"
            }
            showToast(R.string.toast_download_failed)
            return
        }
        // A null result means no Debug loggers, so the request string is only built when it will
        // be logged.
        val debugLoggers = Logger2.loggersFor(LogLevel.Debug)
        if (debugLoggers != null) {
            val message = "Download request $request"
            for (logger in debugLoggers) {
                logger.log(null, message, null)
            }
        }

        val downloadManager = context.getSystemServiceOf(DownloadManager::class.java)
        if (downloadManager == null) {
            Logger2.warn(TAG, null, null) { "DownloadManager unavailable" }
            showToast(R.string.toast_download_failed)
            return
        }

        // The returned id is the key later matched against completion broadcasts.
        val downloadId = downloadManager.enqueue(request)
        mutex.withLock { enqueuedIds += downloadId }
        showToast(R.string.toast_download_started)
    }

    fun downloadImage(url: String, useHeaders: Boolean = true) {
        // Produces names like "grok_image_<millis>.jpg", computed before the coroutine starts.
        val filename = buildFileName("grok_image", "jpg")
        scope.launch {
            when {
                url.startsWith("data:") -> saveBase64Image(url, filename)
                else -> enqueueDownload(url, filename, useHeaders)
            }
        }
    }

    private fun buildFileName(prefix: String?, extension: String?): String =
        buildString {
            if (prefix != null) append("${prefix}_")
            append(System.currentTimeMillis().toString())
            if (extension != null) append(".$extension")
        }

    /**
     * Matching is case-insensitive: "A.PNG" gives "image/png". Any other extension gives null.
     */
    private fun mimeTypeFromName(filename: String): String? = when {
        filename.endsWith(".jpg", ignoreCase = true) ||
                filename.endsWith(".jpeg", ignoreCase = true) -> "image/jpeg"

        filename.endsWith(".png", ignoreCase = true) -> "image/png"
        filename.endsWith(".gif", ignoreCase = true) -> "image/gif"
        filename.endsWith(".webp", ignoreCase = true) -> "image/webp"
        filename.endsWith(".mp4", ignoreCase = true) -> "video/mp4"
        filename.endsWith(".webm", ignoreCase = true) -> "video/webm"
        else -> null
    }

    suspend fun buildRequest(
        uri: Uri,
        filename: String,
        mimeType: String?,
        useHeaders: Boolean
    ): DownloadManager.Request {
        // Saves under the filename in public Downloads and keeps the system notification visible
        // during and after the download.
        val request = DownloadManager.Request(uri)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                filename
            )
            .setTitle(filename)
            .setMimeType(mimeType)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        if (useHeaders) {
            for (provider in headerProviders) {
                // Headers from every provider are added in iteration order. A null result
                // contributes nothing.
                val headers = O1.e0(provider.source)?.headers() ?: emptyMap()
                headers.forEach { (key, value) -> request.addRequestHeader(key, value) }
            }
        }

        return request
    }

    suspend fun prepareSource(
        url: String,
        filename: String,
        useHeaders: Boolean
    ): Uri {
        // Data URLs are decoded locally with the same base64 extraction as saveBase64Image, so no
        // network call is made.
        if (url.startsWith("data:")) {
            return withContext(dispatcher) {
                val bytes = Base64.decode(url.substringAfter("base64,", url), Base64.DEFAULT)
                writeSharedFile(bytes, filename)
            }
        }
        // Other URLs are fetched with HttpClient, with provider headers applied only when
        // useHeaders is true.
        val request = RequestBuilder().apply {
            url(url)
            if (useHeaders) applyHeaders(headerProviders)
        }.build()
        // The fetch and the cache write both run on dispatcher, and the caller receives the
        // provider Uri.
        return withContext(dispatcher) {
            writeSharedFile(httpClient.fetchBytes(request), filename)
        }
    }

    private fun showToast(messageResId: Int) {
        // Launched on uiDispatcher inside scope, so this can be called from any thread and returns
        // without waiting.
        scope.launch(uiDispatcher) {
            Toast.makeText(context, messageResId, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        private const val TAG = "MediaDownloader"
    }
}
