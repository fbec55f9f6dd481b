package app.imagefeed

import app.feed.GrokMediaContainer
import app.json.JsonResponseContract

/**
 * The change a socket JSON answer makes to its job's media container (kind 0, the only one): each
 * image takes the answer's progress (a 0..1 fraction), its prompt when it has one, and its
 * moderation flag; a finished image (progress 1) becomes interactable.
 */
class JsonProgressLambda(
    private val response: JsonResponseContract,
    private val progress: Float,
    private val kind: Int,
) : (GrokMediaContainer) -> GrokMediaContainer {
    override fun invoke(container: GrokMediaContainer): GrokMediaContainer {
        check(kind == 0) { "Unknown container change $kind" }
        return container.copy(
            images = container.images.map { image ->
                image.copy(
                    progress = progress,
                    isInteractable = progress >= 1f,
                    prompt = response.prompt.ifEmpty { image.prompt },
                    moderated = response.isModerated,
                )
            }
        )
    }
}
