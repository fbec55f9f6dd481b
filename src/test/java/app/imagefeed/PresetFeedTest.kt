/*
 * Checks that ImageFeedSocket's repository fills its preset section from an ApiClient's source
 * flow. Presets is that client: its load calls do nothing, so only sourceChanges drives the feed,
 * and the test swaps that flow's value to change the presets. A prompted section is then written
 * straight into sectionsState, to show that later source changes leave the sections alone.
 */
package app.imagefeed

import ai.x.grom.GrokApplication
import app.config2.UserComponentProvider
import app.feed.FeedSectionId
import app.feed.GeneratedImageSectionHeader
import app.feed.Prompt
import app.feedback.FeedbackReporter
import app.identity.ConfigHolder
import backend.GrpcStandInServer
import backend.MediaBackend
import feedapi.ApiClient
import feedpost.ImageFeedPostId
import grok.media.GrokMediaContainerRepository
import imagesource.FilteredImageSource
import imagesource.ImageSource
import imagesource.ImageSourceKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feed's preset source, followed from the feed's start: its presets fill the preset section until something is generated. */
@RunWith(RobolectricTestRunner::class)
class PresetFeedTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * MediaBackend is constructed on the server before start, inside the property's initializer,
     * so each test instance begins with a running server.
     */
    private val server = GrpcStandInServer().apply { MediaBackend(this); start() }

    private class Presets(first: ImageSource) : ApiClient {
        override val dispatcher = Dispatchers.IO
        /**
         * The collector sees the first source at once, and each later assignment to value emits
         * the next one.
         */
        override val sourceChanges = MutableStateFlow(first)
        override suspend fun load() = Unit
        override suspend fun loadMore() = Unit
        override suspend fun reset() = Unit
    }

    @After
    fun tearDown() {
        scope.cancel()
        server.close()
    }

    @Test
    fun presetsFillThePresetSectionUntilAPromptHasContent() = runBlocking {
        val user = (app.appComponent().activeConversationProvider.get() as UserComponentProvider).getOrCreateComponent(ConfigHolder("user-presets"))
        val reporter = java.lang.reflect.Proxy.newProxyInstance(
            FeedbackReporter::class.java.classLoader, arrayOf(FeedbackReporter::class.java),
        ) { _, _, _ -> null } as FeedbackReporter
        // Wraps each name as an ImageFeedPostId, so ids(listOf("p1", "p2")) gives two post ids.
        val ids = { names: List<String> -> names.map(::ImageFeedPostId) }
        val presets = Presets(ImageSourceKind("all", ids(listOf("p1", "p2"))))
        // Only the built socket's repository is kept; the presets client is passed as the last
        // argument.
        val repository = ImageFeedSocket(app, OkHttpClient(), reporter, scope, user.mediaActions.mediaDataStoreProvider.get() as GrokMediaContainerRepository, presets).repository

        val shown = withTimeout(30_000) { repository.sections.first { it.isNotEmpty() } }
        // The presets p1 and p2 fill one section with the PRESET_FEED_GROUP id and two items.
        assertEquals(FeedSectionId("PRESET_FEED_GROUP") to 2, shown.single().id to shown.single().items.size)

        // A filter's presets replace them.
        presets.sourceChanges.value = FilteredImageSource("animals", ids(listOf("p3")))
        // Polled every 20 ms until the single section lists exactly p3.
        withTimeout(30_000) { while (repository.sectionsState.value.singleOrNull()?.mediaContainerIds != ids(listOf("p3"))) delay(20) }

        // Once a prompt's section has content, another filter leaves the sections alone.
        val prompted = listOf(InternalFeedSection(FeedSectionId("r1"), GeneratedImageSectionHeader(Prompt("a fox")), emptyList()))
        // Written straight into sectionsState without any request, as a section with an empty item
        // list.
        repository.sectionsState.value = prompted
        presets.sourceChanges.value = FilteredImageSource("birds", ids(listOf("p4")))
        // There is no event to wait for when the sections must stay put, so a fixed half second
        // gives the source collector time to react.
        delay(500)
        assertEquals(prompted, repository.sectionsState.value)
        // The repository's own coroutineScope is cancelled here too, in addition to the scope
        // cancelled in tearDown.
        repository.coroutineScope.cancel()
    }
}
