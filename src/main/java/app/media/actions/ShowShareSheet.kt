/*
 * Effect emitted for Reset that carries the container whose share sheet should open.
 */
package app.media.actions

import image.args.ContainerId

data class ShowShareSheet(
    val containerId: ContainerId,
) : MediaActionEffect
