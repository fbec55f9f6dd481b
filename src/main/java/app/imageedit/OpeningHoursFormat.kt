package app.imageedit

import app.feed.GrokImagePost
import image.args.ImagePostId
import image.args.MediaContainer
import image.args.PostId
import kotlin.time.Clock
import java.util.UUID
import kotlinx.coroutines.CancellationException
import network.ImageEditUpdate
import outcome.Failure
import outcome.Success

/**
 * One image edit, driven to its end: while the back end works, the container in the launcher's
 * media store shows an edit post in progress (the source image, not yet interactable); when the
 * edited image arrives that post becomes it, otherwise the post is taken away again. Each end is
 * sent on the launcher's request events as an [ImageEditResult]; a cancelled edit sends none.
 */
internal class OpeningHoursFormat(
    private val launcher: ImageEditLauncher,
    private val sourceUrl: String,
    private val prompt: String,
    private val container: MediaContainer,
    private val parentPostId: PostId,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val store = launcher.mediaDataStore
        val pendingId = ImagePostId("image-edit-${UUID.randomUUID()}")
        store.updateContainer(container) {
            it.copy(images = it.images + GrokImagePost(sourceUrl, prompt, pendingId, 0f, false, true, Clock.System.now()))
        }
        var result: ImageEditResult? = null
        try {
            launcher.imageEditNetworkService.editImage(parentPostId, sourceUrl, prompt).collect { update ->
                when (update) {
                    is Failure -> result = ImageEditResult.Failed(container, update.throwable)
                    is Success -> when (val step = update.value) {
                        is ImageEditUpdate.Progress -> store.updateContainer(container) { c ->
                            c.copy(images = c.images.map { if (it.postId == pendingId) it.copy(progress = step.progress) else it })
                        }
                        is ImageEditUpdate.Completed -> {
                            val postId = ImagePostId(step.imageId.ifEmpty { pendingId.value })
                            store.updateContainer(container) { c ->
                                c.copy(images = c.images.map {
                                    if (it.postId == pendingId) {
                                        GrokImagePost(step.imageUrl, prompt, postId, 1f, true, true, it.createdAt)
                                    } else it
                                })
                            }
                            result = ImageEditResult.Completed(container, postId, step.imageUrl)
                        }
                        ImageEditUpdate.Moderated -> result = ImageEditResult.Moderated(container)
                    }
                }
            }
        } catch (e: CancellationException) {
            store.updateContainer(container) { c -> c.copy(images = c.images.filter { it.postId != pendingId }) }
            throw e
        }
        val end = result ?: ImageEditResult.Failed(container, IllegalStateException("Image edit gave no result"))
        if (end !is ImageEditResult.Completed) {
            store.updateContainer(container) { c -> c.copy(images = c.images.filter { it.postId != pendingId }) }
        }
        launcher.requestEvents.emit(end)
    }
}
