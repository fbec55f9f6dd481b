package app.content

import app.feed.FeedItem
import image.args.ContainerId

/** Asks the feed's host to open the media container [containerId] (its single-media screen). */
data class OpenContainer(val containerId: ContainerId) : FeedItem
