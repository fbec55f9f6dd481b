/*
 * Drives one prompt through the imagine feed component to the socket and back. An ImageFeedSocket
 * is built with ImagineSocketServer's client, so its socket reaches the local server. The user's
 * feed component is then built on that socket's repository and registry. The test sends a prompt
 * intent and waits on the feed's state flow until one group holds the two jobs the server answers
 * with. The lifecycle, the scope and both servers are released in tearDown.
 */
package app.imagefeed

import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.data.result.DataSuccess
import app.feed.EventSource
import app.feed.FeedGroup
import app.feed.InputRow
import app.feed.OnMediaGenPromptSend
import app.feed.PlaceholderContainer
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import grok.media.GrokMediaContainerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The user's imagine feed, joined to the image-generation socket: a typed prompt comes back as a section of the socket's jobs. */
@RunWith(RobolectricTestRunner::class)
class ImageFeedSocketTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Answers each text request with two jobs, which is why the wait below looks for one group of
     * exactly two items.
     */
    private val server = ImagineSocketServer(jobs = 2)
    private val backend = GrpcStandInServer()
    private val lifecycle = LifecycleRegistry()
    /**
     * The ImageFeedSocket is given this scope, and tearDown cancels it along with whatever it
     * launched.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        // The value is read and dropped, so only evaluating that property on the other test class
        // matters here.
        ai.x.grom.image.work.VideoGenerationWorkerTest.workManager
    }

    @After
    fun tearDown() {
        // The feed component is destroyed and the scope's coroutines are cancelled before the
        // servers they talk to are closed.
        lifecycle.destroy()
        scope.cancel()
        server.close()
        backend.close()
    }

    @Test
    fun aPromptSentFromTheFeedShowsTheSectionTheSocketAnswers() = runBlocking {
        backend.start()
        val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("user-31"))
        // A dynamic proxy that implements FeedbackReporter and returns null for every call, so
        // reports go nowhere.
        val reporter = java.lang.reflect.Proxy.newProxyInstance(
            FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
        ) { _, _, _ -> null } as FeedbackReporter
        // Built with the local server's client, whose interceptor sends the socket to
        // ImagineSocketServer instead of its real host.
        val socket = ImageFeedSocket(app, server.client, reporter, scope, user.mediaActions.mediaDataStoreProvider.get() as GrokMediaContainerRepository)
        lifecycle.resume()
        val feed = user.mediaActions.imageFeedComponent(DefaultComponentContext(lifecycle), socket.repository, socket.registry)

        feed.handleIntent(InputRow(OnMediaGenPromptSend("a red fox", EventSource.IMAGE)))

        // Waits up to 30 seconds for a DataSuccess result with exactly one group of two items,
        // then reads that state's sections again as the result's value.
        val groups = withTimeout(30_000) {
            feed.stateFlow.first { state ->
                @Suppress("UNCHECKED_CAST")
                val shown = (state.feedState.feedSectionsResult as? DataSuccess)?.data as List<FeedGroup>?
                shown?.singleOrNull()?.items?.size == 2
            }.feedState.feedSectionsResult.value as List<FeedGroup>
        }
        val section = groups.single()
        // The server revises every prompt by appending ", revised", so the typed "a red fox" comes
        // back as "a red fox, revised" in the section header.
        assertEquals("a red fox, revised", section.header?.prompt?.text)
        // Both of the server's jobs appear as PlaceholderContainer items in this setup.
        assertEquals(listOf(true, true), section.items.map { it is PlaceholderContainer })
    }
}
