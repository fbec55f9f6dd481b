/*
 * Reports a click on one media container, identified by its ContainerId.
 */
package app.feed

import image.args.ContainerId

internal data class OnMediaContainerClick(
  val container: ContainerId,
) : FeedItem
