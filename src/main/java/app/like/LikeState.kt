package app.like

import app.feed.GrokMediaContainer
import app.feed.LocalLikeState
import image.args.ContainerId
import image.args.Local
import image.args.MediaContainer

/**
 * What the liked media shows: the containers paged from the server, the optimistic local like
 * changes, the stored containers and the local containers still waiting for their server id.
 */
data class LikeState(
    val containers: List<ContainerId> = emptyList(),
    val localLikeState: LocalLikeState = LocalLikeState.EMPTY,
    val storedContainers: Map<ContainerId, GrokMediaContainer> = emptyMap(),
    val pendingContainers: Map<Local, MediaContainer> = emptyMap(),
)
