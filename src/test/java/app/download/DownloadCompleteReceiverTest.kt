/*
 * Checks that DownloadCompleteReceiver turns download-complete broadcasts into a flow of download
 * ids and skips any broadcast that carries no id.
 */
package app.download

import android.app.DownloadManager
import android.content.Intent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class DownloadCompleteReceiverTest {

    @Test
    fun finishedDownloadBroadcastEmitsItsIdAndIntentsWithoutIdAreIgnored() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val receiver = DownloadCompleteReceiver(app)
        // Started UNDISPATCHED, so the collector is subscribed before any broadcast is sent;
        // take(2) ends the collection after two ids.
        val ids = async(start = CoroutineStart.UNDISPATCHED) { receiver.events.take(2).toList() }

        // This broadcast has no EXTRA_DOWNLOAD_ID; if it were emitted, the list would not start
        // with 41.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 41L))
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 42L))
        // Robolectric delivers broadcasts on the main looper, so the looper is idled before
        // awaiting.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(41L, 42L), ids.await())
    }
}
