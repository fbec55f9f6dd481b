package singlemedia

import image.args.ContainerId

/** The single-media screen opened on an existing media container. */
data class ContainerMediaArgs(val containerId: ContainerId) : SingleMediaArgs
