package app.imagefeed

import ai.x.grom.GrokApplication
import ai.x.grom.main.GrokActivity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.core2.AnonCredentials
import app.core2.CredentialStore
import app.data.result.DataSuccess
import app.feed.EventSource
import app.feed.FeedGroup
import app.feed.InputRow
import app.feed.OnMediaGenPromptSend
import backend.ChatBackend
import backend.GrpcStandInServer
import backend.ImagineSocketStandIn
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.storeNow

/** The started app's imagine feed, on the image-generation socket's stand-in: a typed prompt fills a section with the jobs it is answered with. */
@RunWith(RobolectricTestRunner::class)
class ImagineFeedFromStartTest {
    @Test
    fun aPromptTypedInTheStartedAppsFeedFillsItsSection() {
        val server = GrpcStandInServer()
        val socket = ImagineSocketStandIn(jobs = 3)
        try {
            ChatBackend(server).baseUrl = server.start()
            socket.start()
            val app = RuntimeEnvironment.getApplication() as GrokApplication
            val store = app.appComponent().credentialsRepository.get() as CredentialStore
            store.storeNow(AnonCredentials("anon-feed", "challenge", "signature", Instant.DISTANT_FUTURE))
            val controller = Robolectric.buildActivity(GrokActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://grok.com/imagine"))).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val feed = controller.get().root.imagineFeed.value.child!!.instance

            feed.handleIntent(InputRow(OnMediaGenPromptSend("a red fox in the snow. wide shot", EventSource.IMAGE)))

            var groups: List<FeedGroup>? = null
            val deadline = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                @Suppress("UNCHECKED_CAST")
                groups = (feed.stateFlow.value.feedState.feedSectionsResult as? DataSuccess)?.data as List<FeedGroup>?
                if (groups?.singleOrNull()?.items?.size == 3 && groups.single().header?.prompt?.isRevised == true) break
                Thread.sleep(20)
            }
            val section = checkNotNull(groups?.singleOrNull()) { "sent ${socket.received}, shown ${feed.stateFlow.value.feedState}" }
            assertEquals(3, section.items.size)
            assertEquals("A red fox in the snow", section.header?.prompt?.text)
            assertTrue(socket.received.any { "\"source\":\"text\"" in it && "a red fox in the snow" in it })
        } finally {
            socket.close()
            server.close()
        }
    }
}
