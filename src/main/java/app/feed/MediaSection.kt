package app.feed

import image.args.PostId

/** The strip of a container's posts on the single-media screen: how it shows, its posts and the selected one. */
data class MediaSection(
    val mode: MediaSectionMode,
    val items: List<GrokPost>,
    val selection: PostId?,
)
