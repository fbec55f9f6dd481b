package imagine

import entry.EntryPoint
import image.args.CaldaZaMode
import image.args.ContainerId
import image.args.CustomPrompt
import image.args.MediaContainer
import image.args.NormalPrompt
import image.args.PostId
import image.args.TextPrompt

/**
 * What one video generation is run with: the post it animates, the prompt and mode, the length in
 * seconds, where it was started and a failure the request already carries. The feed also keeps the
 * container the video goes into ([container]), whether its input is kept under the container id,
 * the image post it animates ([postId]) and the placeholder's thumbnail and aspect ratio.
 */
data class VideoGenerationInput(
    val parentPostId: PostId,
    val prompt: String?,
    val mode: String?,
    val length: Int,
    val source: VideoGenerationSource? = null,
    val requestFailure: String? = null,
    val container: ContainerId? = null,
    val useContainerId: Boolean = false,
    val postId: PostId? = null,
    val thumbnailUrl: String? = null,
    val aspectRatio: Float? = null,
) {
    /**
     * The input the feed builds: [prompt] gives the text and mode ("text" for a text prompt, which
     * the worker reports as t2v), [length] is in seconds and [entryPoint] where it was started.
     */
    constructor(
        prompt: CaldaZaMode,
        containerId: ContainerId,
        length: Int,
        entryPoint: EntryPoint,
        useContainerId: Boolean,
        postId: PostId? = null,
    ) : this(
        parentPostId = PostId(containerId.value),
        prompt = when (prompt) {
            is TextPrompt -> prompt.text
            is NormalPrompt -> prompt.prompt
            is CustomPrompt -> prompt.text
        },
        mode = when (prompt) {
            is TextPrompt -> "text"
            is NormalPrompt -> prompt.mode
            is CustomPrompt -> "custom"
        },
        length = length,
        source = when (entryPoint) {
            EntryPoint.Feed -> VideoGenerationSource.FEED
            EntryPoint.Lightbox -> VideoGenerationSource.LIGHTBOX
            EntryPoint.Deeplink, EntryPoint.Library -> null
        },
        container = containerId,
        useContainerId = useContainerId,
        postId = postId,
    )

    /** The container the video goes into. */
    val containerId: ContainerId get() = container ?: MediaContainer(parentPostId.value)

    val promptText: String? get() = prompt

    /** The length in seconds. */
    val duration: Int get() = length
}
