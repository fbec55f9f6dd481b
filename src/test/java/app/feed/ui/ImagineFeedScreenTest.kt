/*
 * Renders the imagine feed page of a user's feed component in an offscreen Compose scene and
 * checks what it draws and what taps do. Each test writes a feed state straight into the
 * component's stateFlow and renders. It then finds a node in the flattened semantics tree by text
 * or test tag and taps the centre of its bounds with a press and a release. The outcome is read
 * back from the component's uiState or its media page slot. The server and lifecycle belong to the
 * test instance and are torn down after each test.
 */
package app.feed.ui

import ai.x.grom.GrokApplication
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import app.config2.UserComponentProvider
import app.data.result.DataSuccess
import app.feed.FeedGroup
import app.feed.FeedSectionId
import app.feed.FeedState
import app.feed.GeneratedImageSectionHeader
import app.feed.GrokImagePost
import app.feed.GrokMediaContainer
import app.feed.ImagineFeatureConfig
import app.feed.LocalPhoto
import app.feed.PhotoPickerState
import app.feed.PlaceholderContainer
import app.feed.Prompt
import app.identity.ConfigHolder
import app.ui.permissions.PhotoPermissionState
import camera.PermissionStatus
import backend.GrpcStandInServer
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import image.args.Local
import image.args.PostId
import image.args.WithMediaId
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.testScene

/** The imagine feed screen of the user's feed component: its sections drawn, its events handled by the component. */
@RunWith(RobolectricTestRunner::class)
class ImagineFeedScreenTest {
    private val app = RuntimeEnvironment.getApplication() as GrokApplication
    /**
     * Each test starts this server itself. tearDown closes it after the lifecycle has been
     * destroyed.
     */
    private val server = GrpcStandInServer()
    private val lifecycle = LifecycleRegistry()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @After
    fun tearDown() {
        lifecycle.destroy()
        server.close()
    }

    @Test
    fun aSectionsPromptOpensItsEdit() = runBlocking {
        server.start()
        val feed = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("user-21")).mediaActions.imageFeedComponent(DefaultComponentContext(lifecycle), null, null)
        // One section holding a single placeholder container, with a generated-image header whose
        // prompt text is the tap target.
        val section = FeedGroup(FeedSectionId("s1"), GeneratedImageSectionHeader(Prompt("a red fox")), listOf(PlaceholderContainer(Local("c1"))))
        // Writing into stateFlow replaces the feed with this one section, wrapped as a successful
        // result.
        feed.stateFlow.update { it.copy(feedState = FeedState(DataSuccess(listOf(section)))) }

        val scene = testScene(600, 1200) { ImagineFeedPage(feed) }
        try {
            scene.render()
            val header = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "a red fox" } }
            // boundsInRoot is in root coordinates, the same space sendPointerEvent uses, so its
            // centre lands on the header.
            val center = header.boundsInRoot.center
            scene.sendPointerEvent(PointerEventType.Press, center)
            // A press and a release at the same point make a tap, and the render that follows runs
            // a frame after the click.
            scene.sendPointerEvent(PointerEventType.Release, center)
            scene.render()
            // After the tap, section s1 is the one marked as having its prompt edited.
            assertEquals(FeedSectionId("s1"), feed.uiState.state.value.editingPromptSectionId)
        } finally {
            scene.close()
        }
    }

    @Test
    fun aTappedCellOpensItsMediaPage() = runBlocking {
        server.start()
        val feed = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("user-23")).mediaActions.imageFeedComponent(DefaultComponentContext(lifecycle), null, null)
        // An image post inside container c1. Its cell is found by a test tag equal to
        // Local("c1").toString().
        val image = GrokImagePost("https://cdn.example/fox.png", "a red fox", PostId("p1"), 1f, true, false)
        val section = FeedGroup(FeedSectionId("s1"), GeneratedImageSectionHeader(Prompt("a red fox")), listOf(GrokMediaContainer(Local("c1"), false, listOf(image))))
        feed.stateFlow.update { it.copy(feedState = FeedState(DataSuccess(listOf(section)))) }

        val scene = testScene(600, 1200) { ImagineFeedPage(feed) }
        try {
            scene.render()
            val cell = scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                .first { it.config.getOrNull(SemanticsProperties.TestTag) == Local("c1").toString() }
            scene.sendPointerEvent(PointerEventType.Press, cell.boundsInRoot.center)
            scene.sendPointerEvent(PointerEventType.Release, cell.boundsInRoot.center)
            scene.render()
            // The media page slot must now be open on WithMediaId for the tapped container.
            assertEquals(WithMediaId(Local("c1")), feed.mediaPage.value.child?.configuration)
        } finally {
            scene.close()
        }
    }

    @Test
    fun theFeedsGalleryShowsTwelvePhotosAndScreenshotsOnlyWithLimitedAccess() = runBlocking {
        server.start()
        val feed = (app.appComponent().activeConversationProvider.get() as UserComponentProvider)
            .getOrCreateComponent(ConfigHolder("user-22")).mediaActions.imageFeedComponent(DefaultComponentContext(lifecycle), null, null)
        // The feed's config (remote flags: no gallery in the feed) is loaded first; the gallery is then turned on here.
        withTimeout(30_000) { while (feed.uiState.state.value.imagineFeatureConfig == ImagineFeatureConfig()) delay(20) }
        // Fourteen photos with ids 1 to 14, of which ids 1 and 2 are screenshots.
        val photos = (1L..14L).map { LocalPhoto(it, "content://photos/$it.png", isScreenshot = it <= 2) }
        // Sets the gallery state for one permission status, with an empty feed and the gallery
        // turned on. It then renders a fresh 1600x1200 scene at density 1 and returns the photo_
        // test tags in tree order.
        fun shown(status: PermissionStatus): List<String> {
            feed.stateFlow.update {
                it.copy(
                    feedState = FeedState(DataSuccess(emptyList<FeedGroup>())),
                    imagineFeatureConfig = it.imagineFeatureConfig.copy(showGalleryInFeed = true),
                    photoPickerState = PhotoPickerState(photos),
                    permissionState = PhotoPermissionState(status),
                )
            }
            val scene = ImageComposeScene(1600, 1200, Density(1f)) { ImagineFeedPage(feed) }
            try {
                scene.render()
                return scene.semanticsOwners.flatMap { nodes(it.unmergedRootSemanticsNode) }
                    .mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }.filter { it.startsWith("photo_") }
            } finally {
                scene.close()
            }
        }

        // With full access the two screenshots are left out, and the twelve other photos, 3 to 14,
        // are shown.
        assertEquals((3..14).map { "photo_$it" }, shown(PermissionStatus.GRANTED))
        // With limited access the screenshots stay in and the first twelve photos in list order, 1
        // to 12, are shown, so 13 and 14 are cut.
        assertEquals((1..12).map { "photo_$it" }, shown(PermissionStatus.LIMITED))
    }
}
