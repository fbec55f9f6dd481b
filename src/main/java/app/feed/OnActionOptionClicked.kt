/*
 * Feed event carrying the clicked control action and its container id.
 */
package app.feed

import image.args.ContainerId

data class OnActionOptionClicked(
    val option: ControlAction,
    val containerId: ContainerId
) : FeedItem
