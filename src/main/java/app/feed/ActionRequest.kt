package app.feed

import entry.EntryPoint
import image.args.ContainerId

/** [action] asked for on the media container [containerId], showing [item], from [entryPoint]. */
data class ActionRequest(
    val action: Action,
    val containerId: ContainerId,
    val item: FeedMediaItem?,
    val entryPoint: EntryPoint,
)
