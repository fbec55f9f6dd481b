package app.router

import image.args.ContainerId

/** A route shown inside the container [containerId]. */
data class ContainerPlacement(val containerId: ContainerId) : RoutePlacement
