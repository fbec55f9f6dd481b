package app.feed

import app.span.EntitySpan
import image.args.ContainerId

/** [action] asked for on the media [mediaItemId], from the screen [entitySpan], with its [impression]. */
data class ImagineEffect(
    val action: ImagineAction,
    val mediaItemId: ContainerId,
    val impression: ImpressionParams,
    val entitySpan: EntitySpan,
)
