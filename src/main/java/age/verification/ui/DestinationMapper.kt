package age.verification.ui

import app.effect.OnShareDestinationClicked
import app.feed.GrokMediaContainerBase as ContainerOwner
import app.feed.ShareDestination
import app.feed.ShareDestinationClicked
import app.feed.GrokMediaContainer as SharedContainer

/**
 * Wraps a chosen [ShareDestination] together with the owner's container id
 * into the action selected by [kind] and forwards it to [callback].
 */
class DestinationMapper(
    @JvmField val callback: (Any) -> Unit,
    @JvmField val owner: ContainerOwner,
    @JvmField val kind: Int
) : (ShareDestination) -> Unit {

    /**
     * Runs once per chosen destination. Each call reads the container id again from the owner, so
     * it uses the owner's current id.
     */
    override fun invoke(destination: ShareDestination) {
        // Throws ClassCastException when the owner is not a SharedContainer.
        val containerId = (owner as SharedContainer).containerId
        when (kind) {
            // Only kind 0 builds OnShareDestinationClicked. Every other kind builds
            // ShareDestinationClicked.
            0 -> callback(OnShareDestinationClicked(destination, containerId))
            else -> callback(ShareDestinationClicked(destination, containerId))
        }
    }
}
