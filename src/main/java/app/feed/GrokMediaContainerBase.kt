package app.feed

import image.args.ContainerId

/** A media container of the feed, or the placeholder drawn while one is created. */
sealed interface GrokMediaContainerBase {
    val containerId: ContainerId
}
