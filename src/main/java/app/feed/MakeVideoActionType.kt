package app.feed

import image.args.CaldaZaMode
import image.args.PostId

// MakeVideoAction.kt holds a second copy of MakeVideo, so this type has its own file name.
/**
 * A make-video choice raised from the feed: [mode] says what the video is made from, [videoLength]
 * (seconds) and [referenceImagePostId] (the image the video starts from) may be left to the defaults.
 */
data class MakeVideoAction(
    val mode: CaldaZaMode,
    val videoLength: Int?,
    val referenceImagePostId: PostId?,
) : Action
