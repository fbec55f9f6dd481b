/*
 * Checks that HighlightsRepository loads pages of stories, single stories and source posts through
 * a real gRPC client, against a local server whose HighlightsBackend holds the data. The
 * repository gets a fixed client state, a FeedbackReporter built as a dynamic proxy that records
 * each logWarning message, and Dispatchers.IO. Each test fills the backend before calling the
 * repository, and the server is closed after each test.
 */
package highlights

import app.feedback.FeedbackReporter
import backend.GrpcStandInServer
import backend.HighlightsBackend
import com.squareup.wire.GrpcClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import login.LoginArgs
import okhttp3.OkHttpClient
import okhttp3.Protocol
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pellevo.HighlightsClient
import pellevo.HighlightsStory
import pellevo.XPost
import result.Failure
import result.Success

@RunWith(RobolectricTestRunner::class)
class HighlightsLoadersTest {
    private val server = GrpcStandInServer()
    private val backend = HighlightsBackend(server)
    private val warnings = mutableListOf<String>()
    /**
     * The proxy answers null to every call and keeps only logWarning's first argument, so warnings
     * holds one entry per warning logged.
     */
    private val reporter = java.lang.reflect.Proxy.newProxyInstance(
        FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
    ) { _, method, args ->
        if (method.name == "logWarning") warnings += args[0] as String
        null
    } as FeedbackReporter
    /**
     * H2_PRIOR_KNOWLEDGE makes OkHttp speak cleartext HTTP/2 from the first byte, which gRPC to a
     * plain local address needs.
     */
    private val client = GrpcClient.Builder()
        .client(OkHttpClient.Builder().protocols(listOf(Protocol.H2_PRIOR_KNOWLEDGE)).build())
        .baseUrl(server.start()).build().create(HighlightsClient::class)
    private val repository = HighlightsRepository(HighlightsRepository.ClientState(MutableStateFlow(client)), null, reporter, Dispatchers.IO)

    @After
    fun tearDown() = server.close()

    @Test
    fun storiesArePagedFromTheBackEndAndUnreadableOnesDropped() = runBlocking {
        // Twelve stories, s0 to s11, except that story 3 has an empty id.
        backend.stories += (0 until 12).map { HighlightsStory(story_id = if (it == 3) "" else "s$it", title = "Story $it") }

        val first = (repository.loadStories("") as Success).value
        // The page holds ten stories; the one without an id is left out.
        assertEquals(9, first.stories.size)
        assertEquals("Story 0", first.stories.first().title)
        // Items 0 to 9 were served, so the cursor for the next page is "10".
        assertEquals("10", first.nextCursor)

        val last = (repository.loadStories(first.nextCursor!!) as Success).value
        assertEquals(listOf("s10", "s11"), last.stories.map { it.storyId })
        // The second page reaches the end of the list, so no further cursor is given.
        assertNull(last.nextCursor)
    }

    @Test
    fun oneStoryAndItsSourcePostsAreLoadedByIdAndAnUnknownStoryFails() = runBlocking {
        backend.stories += HighlightsStory(story_id = "s1", title = "Launch")
        backend.sourcePosts["s1"] = listOf(XPost(post_id = "p1", text = "liftoff"))

        assertEquals("Launch", (repository.loadStory("s1", LoginArgs.PHOENIX) as Success).value.title)
        val posts = (repository.loadSourcePosts(listOf("s1", "s2"), LoginArgs.HIGHLIGHTS) as Success).value
        // s2 has no posts in the backend, so it gets no key in the map instead of an empty list.
        assertEquals(setOf("s1"), posts.keys)
        assertEquals("liftoff", posts.getValue("s1").single().text)

        // An unknown id yields a Failure and exactly one warning, whose text starts with the RPC's
        // name.
        assertTrue(repository.loadStory("missing", LoginArgs.HIGHLIGHTS) is Failure)
        assertTrue(warnings.single().startsWith("grpc_highlights_get_story failed"))
    }
}
