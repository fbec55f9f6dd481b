/*
 * Checks MediaDownloader against Robolectric's DownloadManager and toast shadows. For a fetchable
 * address, enqueueDownload hands a request to the system download manager and toasts that the
 * download started. Completion is toasted only when DownloadCompleteReceiver reports this
 * request's own id. An address that can't be fetched is toasted as a failure and not enqueued. The
 * test uses unconfined dispatchers, so the downloader's work runs on the calling thread until it
 * suspends.
 */
package app.download

import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import app.feedback.FeedbackReporter
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MediaDownloaderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val receiver = DownloadCompleteReceiver(app)
    private val downloader = MediaDownloader(
        app, emptySet(), Dispatchers.Unconfined, Dispatchers.Unconfined, receiver,
        // The downloader keeps the reporter but sends it nothing.
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FeedbackReporter::class.java)) { _, _, _ -> null } as FeedbackReporter,
    )

    /**
     * Sends a completion broadcast for id and idles the main looper, so the receiver and
     * downloader react before the caller asserts.
     */
    private fun complete(id: Long) {
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aVideoIsHandedToTheDownloadManagerAndItsCompletionIsAnnounced() = runBlocking {
        downloader.enqueueDownload("https://assets.localhost/v/clip.mp4", "grok_video_1.mp4", useHeaders = false)
        // Idling runs whatever the enqueue posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(1, manager.requestCount)
        // The shadow gives no direct handle to the id it assigned, so the test takes the first
        // small id that has a request.
        val id = (0L..10L).first { manager.getRequest(it) != null }
        val request = shadowOf(manager.getRequest(id))
        assertEquals("https://assets.localhost/v/clip.mp4", request.uri.toString())
        assertEquals("video/mp4", request.mimeType)
        assertEquals("Download started", ShadowToast.getTextOfLatestToast())

        // Another app's download finishing is not announced; this one's is.
        ShadowToast.reset()
        // An id 100 past the real one, which no request here used.
        complete(id + 100)
        assertNull(ShadowToast.getLatestToast())
        complete(id)
        assertEquals("Download completed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAddressTheDownloadManagerCannotFetchFailsWithoutEnqueuing() = runBlocking {
        // The download manager accepts only http and https addresses, so an ftp address fails
        // before anything is enqueued.
        downloader.enqueueDownload("ftp://assets.localhost/clip.mp4", "clip.mp4", useHeaders = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, shadowOf(app.getSystemService(DownloadManager::class.java)).requestCount)
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
    }
}
