package app.media2

import app.feed.LocalLikeState
import image.args.MediaContainer
import app.imagine.ui2.replaceItems
import app.media.like.NetworkLikedIds
import app.media.select.MediaSelection
import app.runtime.tasks.TaskState

/**
 * Two-argument suspend function whose behaviour depends on [kind]: 0 pairs a selection with a task state,
 * 1 merges network and local likes into distinct media containers, anything else pairs its arguments.
 */
class MediaContainerSelector(val kind: Int) : suspend (Any?, Any?) -> Any? {
    /**
     * The casts below throw ClassCastException when the arguments do not match the types that kind
     * expects.
     */
    override suspend fun invoke(
        first: Any?,
        second: Any?
    ): Any? = when (kind) {
        0 -> Pair(first as MediaSelection?, second as TaskState?)
        1 -> selectContainers(first as NetworkLikedIds, second as LocalLikeState)
        else -> Pair(first, second)
    }


    private fun selectContainers(
        network: NetworkLikedIds,
        local: LocalLikeState
    ): Any? {

        // Collect remote container ids that are neither locally unliked nor already locally liked
        val ms = network.containerIds()
        // Local state wins: a network id already in either local set is skipped here.
        val cc = ms.filter { media ->
            media !in local.unlikedMediaContainers && media !in local.likedMediaContainers
        }

        // Merge the remote/local containers; per value a MediaContainer is preferred over a plain id
        val r =
            (cc.toSet() + local.likedMediaContainers).groupBy { it.value }.map {
                // groupBy keeps first-seen order. Example: a plain id with value 5 from the
                // network and a local MediaContainer with value 5 collapse to the MediaContainer
                // alone.
                it.value.firstOrNull { v -> v is MediaContainer } ?: it.value.first()
            }

        return network.replaceItems(r)
    }


}
