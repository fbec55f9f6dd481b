package app.feed

import image.args.ContainerId

/**
 * Share sheet state of the media screens: the container being shared (null while no sheet is
 * open) and the destination whose share is loading.
 */
data class MediaShareState(
    val containerId: ContainerId? = null,
    val loadingDestination: ShareDestination? = null,
) {
    /** Opens the share sheet for [containerId]; a loading destination of an earlier share is dropped. */
    fun withContainerId(containerId: ContainerId): MediaShareState =
        MediaShareState(containerId = containerId, loadingDestination = null)

    /** Marks [destination] as loading for the container already being shared. */
    fun withDestination(destination: ShareDestination): MediaShareState =
        copy(loadingDestination = destination)

    /** Closes the share sheet. */
    fun withClearedState(): MediaShareState = MediaShareState()
}
