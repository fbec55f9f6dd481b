/*
 * Feed item recording which share destination was clicked for a given container.
 */
package app.feed

import image.args.ContainerId

data class ShareDestinationClicked(val destination: ShareDestination, val containerId: ContainerId) :
    FeedItem {
    override fun toString(): String =
        "OnShareDestinationClicked(destination=$destination, containerId=$containerId)"
}
