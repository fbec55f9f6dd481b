/*
 * Builds a HighlightsDetailComponent over a real HighlightsRepository. Its Wire gRPC client talks
 * HTTP/2 to a local gRPC server seeded through HighlightsBackend. Each test creates the component,
 * which moves its Essenty lifecycle to created, then watches its state flow until a UiSuccess with
 * source posts, or a MessageFailure, appears. The ScreenHost records chat events and screen
 * actions. With these records the follow-up test checks that a question goes to chat as a
 * ClickPromptEvent and that the screen asks to close.
 */
package app.post

import app.chat2.ChatEvent
import app.chat2.ClickPromptEvent
import app.data.result.MessageFailure
import app.data.result.UiSuccess
import app.feedback.FeedbackReporter
import app.share.ShareRequest
import app.ui.pager.ScreenAction
import app.ui.pager.ScreenHost
import backend.GrpcStandInServer
import backend.HighlightsBackend
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.create
import com.arkivanov.essenty.lifecycle.destroy
import com.squareup.wire.GrpcClient
import highlights.HighlightsRepository
import hosting.ComponentHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.HighlightsClient
import pellevo.HighlightsStory
import pellevo.XPost

/** A highlights story's detail, loaded by id from the back end with its source posts. */
@RunWith(RobolectricTestRunner::class)
class HighlightsDetailComponentTest {
    private val server = GrpcStandInServer()
    private val backend = HighlightsBackend(server)
    /**
     * A FeedbackReporter whose every method call returns null and records nothing.
     */
    private val reporter = java.lang.reflect.Proxy.newProxyInstance(
        FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
    ) { _, _, _ -> null } as FeedbackReporter
    private val client = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(HighlightsClient::class)
    /**
     * The client is handed over inside a MutableStateFlow as the repository's client state.
     */
    private val repository = HighlightsRepository(HighlightsRepository.ClientState(MutableStateFlow(client)), null, reporter, Dispatchers.IO)
    private val lifecycle = LifecycleRegistry()
    private val prompts = mutableListOf<ChatEvent>()
    private val screenActions = mutableListOf<ScreenAction>()
    private val screen = object : ScreenHost {
        override fun chatViewModel() = app.ui.pager.ChatEventSink { prompts += it }
        override val events = app.ui.pager.ScreenEvents { _, action -> screenActions += action }
        override val navigation = app.ui.pager.ScreenNavigation { }
    }

    private fun detail(args: HighlightsDetailArgs) = HighlightsDetailComponent(
        DefaultComponentContext(lifecycle), args, ComponentHost(screen), repository, reporter,
        { _: ShareRequest -> }, Dispatchers.IO,
    ).also { lifecycle.create() }

    @After
    fun tearDown() {
        // The lifecycle is destroyed before the server closes, so the component's work ends first.
        lifecycle.destroy()
        server.close()
    }

    @Test
    fun aStoryOpenedByIdShowsWithItsSourcePostsAndAFollowUpGoesToTheChat() = runBlocking {
        backend.stories += HighlightsStory(story_id = "s1", title = "Launch")
        backend.sourcePosts["s1"] = listOf(XPost(post_id = "p1", text = "liftoff"))

        val detail = detail(StoryId("s1"))
        val shown = withTimeout(30_000) {
            // Skips earlier emissions, such as loading or a success whose posts have not arrived,
            // until one carries source posts.
            detail.state.first { ((it as? UiSuccess)?.data as State?)?.sourcePosts?.isNotEmpty() == true }
        }
        val state = (shown as UiSuccess).data as State
        assertEquals("Launch", state.story.title)

        detail.onFollowupClicked("what happened next?")
        // single() also asserts that exactly one chat event was sent.
        val prompt = (prompts.single() as ClickPromptEvent).prompt
        // The prompt doubles as the failure message, so a mismatch prints what was actually sent.
        assertTrue(prompt, prompt.contains("what happened next?"))
        // The follow-up also closes the detail screen, as one CLOSE action.
        assertEquals(listOf(ScreenAction(ScreenAction.CLOSE)), screenActions)
    }

    @Test
    fun anUnknownStoryEndsInAFailure() = runBlocking {
        val detail = detail(StoryId("missing"))
        // Polls every 20 ms rather than collecting, and fails by timeout if no MessageFailure
        // appears within 30 seconds.
        withTimeout(30_000) { while (detail.state.value !is MessageFailure) delay(20) }
    }
}
