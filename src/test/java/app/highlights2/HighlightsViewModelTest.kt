package app.highlights2

import ai.x.grom.GrokApplication
import app.data.result.MessageFailure
import app.data.result.UiSuccess
import app.dispatch2.StoryClickHandler
import app.feedback.FeedbackReporter
import app.highlights.HighlightsStory
import backend.GrpcStandInServer
import backend.HighlightsBackend
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.squareup.wire.GrpcClient
import highlights.HighlightsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.HighlightsClient
import testing.loadedCredentials

/** The highlights list's view model, loading stories through the app graph's gRPC client from the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class HighlightsViewModelTest {
    private val server = GrpcStandInServer()
    private val backend = HighlightsBackend(server)
    private val tapped = mutableListOf<HighlightsStory>()

    init {
        // The server starts when the test instance is built, before any test adds stories. JUnit
        // makes a new instance for each test, so each test gets its own server.
        server.start()
    }

    @After
    fun tearDown() = server.close()

    private fun viewModel(): HighlightsViewModel {
        val graph = (RuntimeEnvironment.getApplication() as GrokApplication).appComponent()
        val client = (graph.apiClient.get() as GrpcClient).create(HighlightsClient::class)
        loadedCredentials()
        val analytics = graph.grokAnalytics.get() as FeedbackReporter
        val repository = HighlightsRepository(HighlightsRepository.ClientState(MutableStateFlow(client)), null, analytics, Dispatchers.IO)
        val lifecycle = LifecycleRegistry()
        lifecycle.onCreate()
        return HighlightsViewModel(DefaultComponentContext(lifecycle), StoryClickHandler { tapped += it }, repository, analytics, Dispatchers.Default)
    }

    /**
     * Suspends until the state flow emits a value that passes test and returns it; after 10 s it
     * fails with a timeout.
     */
    private fun HighlightsViewModel.awaitState(test: (Any?) -> Boolean): Any? = runBlocking {
        withTimeout(10_000) { state.first(test) }
    }

    /**
     * Waits for a success whose list has exactly size stories and no page still loading, so the
     * states in between during a load are skipped.
     */
    private fun HighlightsViewModel.awaitList(size: Int): HighlightsState =
        (awaitState { it is UiSuccess && (it.data as HighlightsState).let { s -> s.stories.size == size && !s.isLoadingMore } } as UiSuccess).data as HighlightsState

    @Test
    fun theFirstPageLoadsAndLoadingMoreAppendsTheNext() {
        backend.stories += (0 until 12).map { pellevo.HighlightsStory(story_id = "s$it", title = "Story $it") }
        val vm = viewModel()

        // Twelve stored stories give a first page of 10 with more to come; loadMore appends the
        // last 2, and hasMore turns false.
        val first = vm.awaitList(10)
        assertTrue(first.hasMore)
        vm.loadMore()
        val all = vm.awaitList(12)
        assertEquals((0 until 12).map { "s$it" }, all.stories.map { it.storyId })
        assertFalse(all.hasMore)

        // The click handler passed to the view model receives the tapped story.
        vm.onStoryTapped(all.stories[11])
        assertEquals("s11", tapped.single().storyId)
    }

    @Test
    fun aFailedPageKeepsTheListAndItsCursor() {
        backend.stories += (0 until 12).map { pellevo.HighlightsStory(story_id = "s$it", title = "Story $it") }
        val vm = viewModel()
        vm.awaitList(10)
        // The back end refuses this cursor: the earlier page comes back and the cursor stays for a retry.
        vm.storyId = "99"
        vm.loadMore()
        assertEquals(10, vm.awaitList(10).stories.size)
        assertEquals("99", vm.storyId)
    }

    @Test
    fun aFailedFirstLoadShowsTheError() {
        // Closing the server before the view model is built makes the first request fail, so the
        // first state that is not loading must be a failure carrying a message.
        server.close()
        val failed = viewModel().awaitState { it !is app.data.result.UiLoading }
        assertTrue(failed is MessageFailure)
    }
}
