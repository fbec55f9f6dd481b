package app.media.like

import app.feed.LocalLikeState
import image.args.ContainerId

/**
 * Moves [containerId] to the end of the liked containers and removes it from the unliked ones.
 */
fun LocalLikeState.withContainer(
    containerId: ContainerId,
): LocalLikeState {
    // Liked ids stay unique; an existing id is moved to the end. Example: [a, b, c] with a gives
    // [b, c, a].
    val newLiked = likedMediaContainers.let {
        if (it.any { id -> id == containerId }) {
            val indexToDelete = listOf(containerId)
            it.filter { id ->
                id != containerId
            } + indexToDelete
        } else {
            it + listOf(containerId)
        }
    }

    // A container is never both liked and unliked.
    val newUnlike = unlikedMediaContainers.minus(containerId)
    return LocalLikeState.create(newLiked, newUnlike)
}
