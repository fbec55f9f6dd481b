package app.defaults

import app.feed.GrokMediaContainer
import image.args.ContainerId

/** Starting values of the media container store. */
object ContainerStateDefaults {
    /** No container is known before the first load or generation. */
    val initialContainers: Map<ContainerId, GrokMediaContainer> = emptyMap()
}
