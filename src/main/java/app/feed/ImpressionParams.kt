package app.feed

import image.args.ContainerId

/** What an action reports of the media it was taken on: the container, its posts and whether it was an interaction. */
data class ImpressionParams(
    val containerId: ContainerId,
    val imageCount: Int,
    val videoCount: Int,
    val isInteraction: Boolean,
)

/** The impression of [container]; [isInteraction] when the action acts on the media itself. */
fun impressionParams(container: GrokMediaContainer, isInteraction: Boolean): ImpressionParams =
    ImpressionParams(container.containerId, container.images.size, container.videos.size, isInteraction)
