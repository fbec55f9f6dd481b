package app.feed

import image.args.ContainerId

/** Placeholder in the feed for [containerId]. */
data class PlaceholderContainer(override val containerId: ContainerId) : GrokMediaContainerBase
