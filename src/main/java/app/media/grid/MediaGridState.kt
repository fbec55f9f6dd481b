package app.media.grid

import app.feed.GrokMediaContainer
import app.like.LikeState
import app.results.MediaContainersResult

/** The media grid of the user's library: its containers, newest liked first. */
data class MediaGridState(override val items: List<GrokMediaContainer> = emptyList()) : MediaContainersResult {
    companion object {
        /**
         * The grid of [state]: the containers liked here (latest first), then the paged ones, less
         * those unliked here; a container not stored yet is left out.
         */
        fun of(state: LikeState): MediaGridState {
            val local = state.localLikeState
            val ids = (local.likedMediaContainers.asReversed() + state.containers).distinct()
                .filter { it !in local.unlikedMediaContainers }
            return MediaGridState(ids.mapNotNull { state.storedContainers[it] })
        }
    }
}
