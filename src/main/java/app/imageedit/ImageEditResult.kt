package app.imageedit

import image.args.MediaContainer
import image.args.PostId

/** How an image edit ended, as [ImageEditLauncher.requestEventSink] reports it. */
sealed interface ImageEditResult {
    val container: MediaContainer

    /** The edited image was added to [container] as the post [postId]. */
    data class Completed(override val container: MediaContainer, val postId: PostId, val imageUrl: String) : ImageEditResult

    /** The prompt was refused by moderation; nothing was added. */
    data class Moderated(override val container: MediaContainer) : ImageEditResult

    /** The edit failed with [error]; nothing was added. */
    data class Failed(override val container: MediaContainer, val error: Throwable) : ImageEditResult
}
