/*
 * Checks what CaldaZaUiState derives from one media container holding one image and, in some
 * tests, videos. It checks the menu config, the toolbar and action items, and what PromptResolver
 * returns for a page. The config offers a calm mode, a mature spicy mode and a custom prompt,
 * together with a video length setting. state fills the remaining constructor arguments with fixed
 * values, so each test varies only the display mode, videos, age status, upload and thumbs
 * direction.
 */
package app.feed

import app.data.result.DataSuccess
import image.args.CustomPrompt
import image.args.MediaContainer as ContainerId
import image.args.NormalPrompt
import image.args.PostId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import verification.AgeVerificationStatus

class CaldaZaUiStateTest {
    private val calm = NormalPrompt(label = "Calm", mode = "normal")
    /**
     * Marked mature, so it is left out of the menu for an under-age user.
     */
    private val spicy = NormalPrompt(label = "Spicy", mode = "spicy", isMature = true)
    private val custom = CustomPrompt()
    private val config = ImagineFeatureConfig(
        caldaZaConfig = CaldaZaConfig(listOf(calm, spicy, custom), VideoVariant(1, 6, listOf(6, 10))),
    )
    private val image = GrokImagePost("https://cdn.example/a.png", "a cat", PostId("img"), 1f, true, false)

    /**
     * The third test passes a null url with progress below 1 for a video that is still generating.
     */
    private fun video(url: String?, progress: Float = 1f, mode: String? = "normal", hd: String? = null) =
        GrokVideoPost(url, hd, mode, 6f, "a cat surfing", "https://cdn.example/t.png", progress, 1f, PostId("vid"), null, PostId("img"))

    private fun state(
        mode: DisplayMode,
        videos: List<GrokVideoPost> = emptyList(),
        age: AgeVerificationStatus = AgeVerificationStatus.OVER_AGE,
        upload: ContainerStateUpdate? = null,
        thumbs: SwipeDirection? = null,
    ) = CaldaZaUiState(
        DataSuccess(GrokMediaContainer(ContainerId("c1"), isLiked = true, images = listOf(image), videos = videos)),
        PhotoGroup(mode), null, null, PlaybackConfig(), config, 6, null, age, null, MediaShareState(),
        upload, null, null, thumbs, false,
    )

    @Test
    fun anImageOffersEveryModeToAnimateItAndAskForALength() {
        val menu = state(DisplayMode.IMAGE).caldaZaMenuConfig!!
        assertEquals(CaldaZaButtonType.Animate, menu.buttonType)
        // An image's menu lists every prompt in config order, the custom one included.
        assertEquals(listOf(MakeVideo(calm), MakeVideo(spicy), MakeVideo(custom)), menu.menuItems)
        // Animating an image asks for a length, so the config's length setting is passed through
        // unchanged.
        assertEquals(VideoVariant(1, 6, listOf(6, 10)), menu.videoLengthConfig)
    }

    @Test
    fun aFinishedVideoOnTheAssetHostGetsOptionsExtendDownloadAndVotes() {
        val s = state(DisplayMode.VIDEO, listOf(video("https://assets.localhost/v.mp4")), thumbs = SwipeDirection.UP)
        val menu = s.caldaZaMenuConfig!!
        assertEquals(CaldaZaButtonType.Options, menu.buttonType)
        // A video's menu swaps the custom prompt for ExtendVideoItem and asks for no length.
        assertEquals(listOf(MakeVideo(calm), MakeVideo(spicy), MenuItem2.ExtendVideoItem), menu.menuItems)
        assertNull(menu.videoLengthConfig)
        // Thumbs UP gives VoteUp(true) and VoteDown(false), and a finished video on the asset host
        // gets Download.
        assertEquals(
            listOf(MediaAction.Download, MediaAction.VoteUp(true), MediaAction.VoteDown(false), MediaAction.Dislike),
            s.toolbarItems,
        )
        assertEquals(MediaAction.SetVisibility(true), s.actionItems.first().message)
    }

    @Test
    fun anUnderAgeUserIsNotOfferedMatureModes() {
        val menu = state(DisplayMode.IMAGE, age = AgeVerificationStatus.UNDER_AGE).caldaZaMenuConfig!!
        // Only the spicy mode, which is marked mature, is dropped.
        assertEquals(listOf(MakeVideo(calm), MakeVideo(custom)), menu.menuItems)
    }

    @Test
    fun duringAnUploadThereIsNoMenuAndNoActionCanBeUsed() {
        // An upload with autoGenVideo set, so the upload is meant to produce a video.
        val s = state(DisplayMode.IMAGE, upload = Uploading("content://pick/1", autoGenVideo = true))
        assertNull(s.caldaZaMenuConfig)
        // The action items are still present, but none of them can be used while uploading.
        assertFalse(s.actionItems.any { it.isInteractable })
        // An upload that will make a video asks for a video prompt, not sendable yet.
        assertEquals(VideoPromptState(config.caldaZaConfig.durationConfig, isSendEnabled = false, isTemporary = false), PromptResolver(s, 0)())
    }

    @Test
    fun aTextVideoStillGeneratingCantTakeAnotherPromptAndShowsItsReferenceImage() {
        // Mode text with progress 0.4 makes a text-generated video that has not finished.
        val s = state(DisplayMode.VIDEO, listOf(video(null, progress = 0.4f, mode = "text")))
        assertEquals(false, (PromptResolver(s, 0)() as VideoPromptState).isSendEnabled)
        // Page 1 resolves to the image's url, shown as the reference image for the text video.
        assertEquals("https://cdn.example/a.png", PromptResolver(s, 1)())
        // An unfinished video gets no toolbar actions at all.
        assertEquals(listOf<MediaAction>(), s.toolbarItems)
    }
}
